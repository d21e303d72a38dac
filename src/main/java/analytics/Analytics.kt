/*
 * Keeps one FirebaseAnalytics instance, set by init, and forwards the app's events to it.
 */
package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends the app's analytics events to Firebase Analytics, through the instance taken at start.
 */
object Analytics {
    private var firebaseAnalytics: FirebaseAnalytics? = null

    @JvmStatic
    fun init(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    @JvmStatic
    fun logEvent(name: String, params: Bundle?) {
        // Before init runs, the instance is null and this event is dropped without error. The
        // overload that takes a Context fetches the instance itself.
        firebaseAnalytics?.logEvent(name, params)
    }

    @JvmStatic
    fun logEvent(context: Context, name: String, params: Bundle?) {
        FirebaseAnalytics.getInstance(context).logEvent(name, params)
    }

    @JvmStatic
    fun logEvent(name: String, params: Map<String, Any?>) {
        val bundle = Bundle()
        // Each value is sent as its string, so the number 5 arrives as "5", and a null value stays
        // null.
        for ((key, value) in params) bundle.putString(key, value?.toString())
        logEvent(name, bundle)
    }
}
