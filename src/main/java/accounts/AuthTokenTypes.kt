package accounts

import com.google.android.gms.common.api.Scope

/** The account manager's token type for OAuth 2 scopes: "oauth2:" and the scopes, space separated. */
fun authTokenTypeFor(scopes: List<Scope>): String = "oauth2:" + scopes.joinToString(" ") { it.scopeUri }

/** The type of Google's accounts in the account manager. */
const val GOOGLE_ACCOUNT_TYPE = "com.google"
