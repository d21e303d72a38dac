package logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Hands the app's log lines to Crashlytics, so that a crash report carries the lines before it;
 * errors with a throwable are recorded as non-fatal reports.
 */
class CrashlyticsTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // VERBOSE and DEBUG lines are dropped.
        if (priority < Log.INFO) return
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(message)
        // Errors without a throwable only reach the log, and warnings are never recorded as
        // reports.
        if (t != null && priority >= Log.ERROR) crashlytics.recordException(t)
    }
}
