package app.onboarding

import android.content.Context
import accounts.authTokenTypeFor
import com.google.android.gms.common.api.Scope

/**
 * Runs the connector for the given token and appends its non-null result to the output.
 */
suspend fun OnboardingViewModel2.ScopeTokenAppendCoroutine(
    email: String,
    connectorAuthorizer: suspend (String, String?, Context, String) -> String?,
    application: Context,
    scopes: List<Scope>,
    output: StringBuilder
) {
    // The full scope list is passed on, not only the scope whose token was obtained.
    val headersFromScopes = authTokenTypeFor(scopes)
    val result = connectorAuthorizer(
        email,
        dataSourceError.value,
        application,
        headersFromScopes
    )

    // A null result leaves the output unchanged, so only non-null messages are collected.
    if (result != null) {
        output.append(result)
    }
}
