package app.base

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.firebase.analytics.FirebaseAnalytics
import app.activity.ThemedActivity
import app.theme.ThemeRegistry
import app.settings2.AppConstants
import net.garvotec.android.apps.myandroidearnings.MyAndroidEarningsApplication
import net.garvotec.android.apps.myandroidearnings.R

// Bits 1 and 4 of defaultsMask replace the matching flag with its default value.
abstract class BaseActivity(inflate: Boolean = true, finished: Boolean = false, defaultsMask: Int = 0) : ThemedActivity(
        if ((defaultsMask and 1) != 0) true else inflate,
        false,
        if ((defaultsMask and 4) != 0) false else finished
) {
    /**
     * Set in onCreate, so onResume and fragments reading it before onCreate would throw.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics =
                FirebaseAnalytics.getInstance(this)
        // billing
        val application =
                application as MyAndroidEarningsApplication
        val billingManager = application.billingManager
        // Ties the application's billing manager to this activity's lifecycle once per creation.
        lifecycle.addObserver(billingManager)
    }

    /**
     * Stops listening to preference changes while paused, matching the registration in onResume.
     */
    final override fun onPause() {
        super.onPause()
        pauseTheme()
        AppConstants.getPreferences()
                .unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        resumeTheme()
        // Reports this screen to Firebase on every resume under the subclass's screenName.
        firebaseAnalytics.setCurrentScreen(
                this,
                getScreenName(), null)
        AppConstants.getPreferences()
                .registerOnSharedPreferenceChangeListener(this)
    }

    final override fun onSharedPreferenceChanged(
            sharedPreferences: SharedPreferences?,
            s: String?
    ) {
        // Subclasses see every change first, before any theme recreation is scheduled.
        onPreferenceChanged(sharedPreferences, s)
        val themeDefinition = ThemeRegistry.themesByCode
        // A change of the theme preference rebuilds the activity; posting with a 5 ms delay lets
        // the listener return before recreate runs.
        if (getString(R.string.pref_key_theme_code) == s) {
            Handler(Looper.getMainLooper())
                    .postDelayed(
                            { recreate() }, 5)
        }
    }

    /**
     * This methods is used to determine the screen name that will be displayed in
     * Firebase.
     *
     * @return The screen name to be reported to Firebase
     */
    abstract fun getScreenName(): String
}
