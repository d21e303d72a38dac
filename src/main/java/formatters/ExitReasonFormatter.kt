/*
 * Turns one ApplicationExitInfo into a five-line text block: time, reason, description, importance
 * and status, each ending in a newline. Because the object is itself a function from
 * ApplicationExitInfo to CharSequence, it can be passed wherever such a function is expected, for
 * example as a joinToString transform.
 */
package formatters

import android.annotation.TargetApi
import android.app.ApplicationExitInfo
import java.text.DateFormat
import java.util.Date

/**
 * The text of one process exit reason that the system reports: when, why (the reason's name and
 * the system's description), the process's importance and exit status.
 */
@TargetApi(30)
object ExitReasonFormatter : (ApplicationExitInfo) -> CharSequence {
    override fun invoke(info: ApplicationExitInfo): CharSequence =
        "Time: " + DateFormat.getDateTimeInstance().format(Date(info.timestamp)) + "\n" +
            "Reason: " + reasonName(info.reason) + "\n" +
            "Description: " + (info.description ?: "") + "\n" +
            "Importance: " + info.importance + "\n" +
            "Status: " + info.status + "\n"

    /**
     * Maps the reason constant to its name and always appends the raw number. For example,
     * REASON_CRASH gives "CRASH (n)", and a reason not listed here gives "UNKNOWN (n)", so the
     * number is kept.
     */
    private fun reasonName(reason: Int): String = when (reason) {
        ApplicationExitInfo.REASON_EXIT_SELF -> "EXIT_SELF"
        ApplicationExitInfo.REASON_SIGNALED -> "SIGNALED"
        ApplicationExitInfo.REASON_LOW_MEMORY -> "LOW_MEMORY"
        ApplicationExitInfo.REASON_CRASH -> "CRASH"
        ApplicationExitInfo.REASON_CRASH_NATIVE -> "CRASH_NATIVE"
        ApplicationExitInfo.REASON_ANR -> "ANR"
        ApplicationExitInfo.REASON_INITIALIZATION_FAILURE -> "INITIALIZATION_FAILURE"
        ApplicationExitInfo.REASON_PERMISSION_CHANGE -> "PERMISSION_CHANGE"
        ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE -> "EXCESSIVE_RESOURCE_USAGE"
        ApplicationExitInfo.REASON_USER_REQUESTED -> "USER_REQUESTED"
        ApplicationExitInfo.REASON_USER_STOPPED -> "USER_STOPPED"
        ApplicationExitInfo.REASON_DEPENDENCY_DIED -> "DEPENDENCY_DIED"
        ApplicationExitInfo.REASON_OTHER -> "OTHER"
        else -> "UNKNOWN"
    } + " ($reason)"
}
