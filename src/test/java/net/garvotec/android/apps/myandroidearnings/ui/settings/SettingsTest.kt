package net.garvotec.android.apps.myandroidearnings.ui.settings

import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.settings2.AppConstants
import net.garvotec.android.apps.myandroidearnings.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The settings screen: the fee date's summary, and a switch that changes the stored setting. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun feeDateSummaryAndCrashlyticsSwitch() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>().single()

        val fee = fragment.findPreference<androidx.preference.Preference>(activity.getString(R.string.settings_key_fee_date))!!
        assertTrue(fee.summary.toString(), fee.summary.toString().startsWith("Google fee is 15% since"))

        val crashlytics = fragment.findPreference<SwitchPreferenceCompat>(activity.getString(R.string.pref_crashlytics_enabled_code))!!
        assertTrue(AppConstants.getBoolean(R.string.pref_crashlytics_enabled_code))
        crashlytics.performClick()
        assertFalse(AppConstants.getBoolean(R.string.pref_crashlytics_enabled_code))
        assertEquals(false, crashlytics.isChecked)
    }
}
