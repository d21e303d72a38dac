package app.billing2

import android.content.Context
import android.view.View
import auth.bearer.TokenRetryFetch
import com.google.android.gms.common.api.Scope

/**
 * Helpers shared by the sync and the screens: authorized calls to Google's APIs, and view
 * visibility.
 */
object GoogleAccountAuthorizer {
    /**
     * Runs the block with an authorization header for the account and scope; a failure invalidates
     * the token and is rethrown (see TokenRetryFetch).
     */
    @JvmStatic
    suspend fun <T> withAuthorization(context: Context, keyProvider: String, scope: Scope, block: suspend (String) -> T): T =
        TokenRetryFetch(context, keyProvider, scope) { token -> block(token!!) }

    /** Shows the view, or hides it without keeping its space. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        // Nothing is left INVISIBLE by this call, so the layout around a hidden view closes up.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
