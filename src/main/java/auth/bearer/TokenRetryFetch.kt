/*
 * Runs a caller-supplied suspend block with a bearer header value and rethrows any failure. If the
 * failure comes after a token was obtained, it first invalidates that token in AccountManager. The
 * "Bearer " prefix is stripped so the raw token can be removed from the account cache.
 */
package auth.bearer

import accounts.GOOGLE_ACCOUNT_TYPE
import android.accounts.AccountManager
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.content.Context
import com.google.android.gms.common.api.Scope
import app.util.Logger
import java.io.IOException

suspend fun <T> TokenRetryFetch(
  context: Context,
  accountName: String,
  scope: Scope,
  block: suspend (String?) -> T
): T {
  // Declared outside the try so the catch can tell whether fetching succeeded. If BearerTokenFetch
  // throws, token stays null and nothing is invalidated.
  var token: String? = null
  try {
    token = BearerTokenFetch(context, accountName, scope)
    Logger.debug(
      "Calling block for %s and scope %s",
      Logger.maskSensitive(accountName),
      scope
    )
    val homeRequest = block(token)
    Logger.debug(
      "Block finished for %s and scope %s",
      Logger.maskSensitive(accountName),
      scope
    )
    return homeRequest
  } catch (e: Throwable) {
    // Every Throwable from the block, coroutine cancellation included, invalidates the token. For
    // example, "Bearer abc" yields "abc".
    token?.let { fullToken ->
      val cache = fullToken.substring("Bearer ".length)
      val exceptionName = when (e) {
        is OperationCanceledException -> "OperationCanceledException"
        is IOException -> "IOException"
        is AuthenticatorException -> "AuthenticatorException"
        else -> e::class.java.simpleName
      }
      Logger.error(
        e,
        "Invalidating token %s for %s and scope %s as exception is %s",
        Logger.maskSensitive(cache),
        Logger.maskSensitive(accountName),
        scope,
        exceptionName
      )
      invalidateCacheToken(context, scope, cache)
    }
    // The original exception is always rethrown, and no retry happens here.
    throw e
  }
}

// Removes the token from the account manager's cache so the next request fetches a fresh one.
private fun invalidateCacheToken(context: Context, scope: Scope, cache: String?) {
  if (cache != null) {
    val manager = AccountManager.get(context)
    Logger.info("Invalidating token for scope %s", scope)
    manager.invalidateAuthToken(GOOGLE_ACCOUNT_TYPE, cache)
  }
}
