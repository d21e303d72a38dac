package auth

import auth.bearer.TokenRetryFetch
import android.content.Context
import com.google.android.gms.common.api.Scope

/**
 * The OAuth scopes the app asks for: reading AdMob accounts and apps, and reading the Play Console
 * report files in Cloud Storage.
 */
object AuthScopes {
    @JvmField val adMobScope = Scope("https://www.googleapis.com/auth/admob.readonly")
    /**
     * Read-only access to Cloud Storage objects, where the Play Console report files lie.
     */
    @JvmField val reportsScope = Scope("https://www.googleapis.com/auth/devstorage.read_only")
    /**
     * The same Scope object as reportsScope, not a third scope.
     */
    @JvmField val SCOPE = reportsScope
}

/** Runs the block with an authorization header for the account and scope (see TokenRetryFetch). */
suspend fun <T> Context.withAuthorization(accountName: String, scope: Scope, block: suspend (String) -> T): T =
    TokenRetryFetch(this, accountName, scope) { token -> block(token!!) }
