/*
 * Fetches an OAuth token for an account and scope on the IO dispatcher and returns it as an
 * Authorization header value, "Bearer " followed by the token.
 */
package auth.bearer

import android.app.Activity
import android.content.Context
import com.google.android.gms.common.api.Scope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BearerTokenFetch(
  context: Context,
  accountName: String,
  scope: Scope,
): String {
  // Activity contexts go through ActivityTokenRequest and all other contexts through
  // ContextTokenRequest.
  val token = if (context is Activity) {
    withContext(Dispatchers.IO) {
      ActivityTokenRequest(context, accountName, scope)
    }
  } else {
    withContext(Dispatchers.IO) {
      ContextTokenRequest(context, accountName, scope)
    }
  }
  return "Bearer $token"
}
