package oauth

import auth.AuthScopes
import com.google.android.gms.common.api.Scope

/** The AdMob scopes of one sync batch: the apps list, and the network report. */
object OAuthScopes {
    @JvmField val APPS_SCOPE: Scope = AuthScopes.adMobScope
    @JvmField val REPORT_SCOPE = Scope("https://www.googleapis.com/auth/admob.report")
}
