package auth.bearer

import accounts.GOOGLE_ACCOUNT_TYPE
import accounts.authTokenTypeFor
import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import com.google.android.gms.common.api.Scope

/**
 * Asks the account manager for the account's token of the scope; from an activity, the manager may
 * show its own screen to ask the user's consent. Blocks: callers run it on the IO dispatcher.
 */
fun ActivityTokenRequest(activity: Activity, accountName: String, scope: Scope): String? =
    AccountManager.get(activity).getAuthToken(
        Account(accountName, GOOGLE_ACCOUNT_TYPE), authTokenTypeFor(listOf(scope)), null, activity, null, null
    ).result.getString(AccountManager.KEY_AUTHTOKEN)

/**
 * The same request without an activity, for background work: the user is notified where consent
 * is still needed.
 */
fun ContextTokenRequest(context: Context, accountName: String, scope: Scope): String? =
    AccountManager.get(context).blockingGetAuthToken(
        Account(accountName, GOOGLE_ACCOUNT_TYPE), authTokenTypeFor(listOf(scope)), true
    )
