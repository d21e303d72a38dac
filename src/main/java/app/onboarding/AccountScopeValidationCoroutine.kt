/*
 * Checks each scope by running the connector under Google account authorization and collects the
 * text the connector returns into one HTML-ready string. Each scope's authorized block passes its
 * email to ScopeTokenAppendCoroutine, which appends to the shared builder, so the output builds up
 * across scopes in list order. An IO or cancelled-operation failure ends the loop. It is logged
 * with the email masked, and an HTML help message is added after any text already collected.
 */
package app.onboarding

import android.accounts.OperationCanceledException
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.billing2.GoogleAccountAuthorizer
import com.google.android.gms.common.api.Scope
import java.io.IOException
import app.util.Logger

/**
 * Validates every scope for the account and returns the collected messages, or null when there are none.
 */
suspend fun OnboardingViewModel2.AccountScopeValidationCoroutine(
        scopes: List<Scope>,
        authCallback: FragmentActivity,
        email: String,
        accountType: String?,
        additionalInfo: String?,
        connectorAuthorizer: suspend (String, String?, Context, String) -> String?,
        application: Context
): String? {
    // Shared by every scope's append and by the error message; if nothing is appended, the
    // function returns null.
    val builder = StringBuilder()
    try {
        scopes.forEach { scope ->
            GoogleAccountAuthorizer.withAuthorization(authCallback, email, scope) { email ->
                ScopeTokenAppendCoroutine(
                    email = email,
                    connectorAuthorizer = connectorAuthorizer,
                    application = application,
                    scopes = scopes,
                    output = builder
                )
            }
        }
    } catch (e: Throwable) {
        // Any other throwable, including coroutine cancellation, passes on to the caller.
        when (e) {
            is IOException, is OperationCanceledException -> Logger.warn(e,
                "Unable to validate scopes %s for email %s",
                scopes.joinToString(separator = ", ") { it.scopeUri },
                Logger.maskSensitive(email)
            )
            else -> throw e
        }
        val prefix = e.message
        val info = if (additionalInfo != null) "<li>$additionalInfo</li>\n" else ""
        builder.append(
            "<p>Unable to connect to account. Error message is: <i>$prefix</i>. Please check following:\n" +
                    "<ul>\n" +
                    "<li>Are you developer that distributes apps via Google Play?</li>" +
                    "<li>Are you connected to internet?</li>\n" +
                    "<li>Check notification area, there may be request from Google to authorize app access.</li>\n" +
                    "<li>Does account $email have access to $accountType account? Are there already some financial data?</li>\n" +
                    info +
                    "</ul></p>\n"
        )
    }
    // Example: connector results "A" then null give "A"; all null and no error give null.
    return builder.toString().takeIf(String::isNotEmpty)
}
