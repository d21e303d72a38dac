/*
 * Requests a token for one scope of the named account on the IO dispatcher, using the application
 * context, and returns it or null.
 */
package app.onboarding

import android.app.Application
import auth.bearer.ContextTokenRequest
import com.google.android.gms.common.api.Scope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OnboardingViewModel2.ScopeTokenFetchCoroutine(
    accountName: String, scope: Scope
): String? {
    val application = getApplication<Application>()
    return withContext(Dispatchers.IO) {
        ContextTokenRequest(application, accountName, scope)
    }
}
