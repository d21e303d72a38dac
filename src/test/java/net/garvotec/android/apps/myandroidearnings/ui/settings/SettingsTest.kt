/*
 * Drives SettingsActivity under Robolectric and checks that its preferences write the stored
 * settings, update their summaries and start the expected screens. setUp resets the process-wide
 * BillingController by reflection and moves the default time zone to New York, then builds the
 * activity. tearDown destroys the activity, clears purchases, resets the controller again,
 * restores the zone and empties the app locales, so nothing carries into the next test. The tests
 * click a preference and find the dialog it opens, either as a DialogFragment in the fragment
 * manager or as Robolectric's latest dialog. They act inside it, settle the looper, and then read
 * AppConstants, SharedPreferences or the next started activity.
 */
package net.garvotec.android.apps.myandroidearnings.ui.settings

import android.content.DialogInterface
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.DialogFragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.billing.BillingController
import app.settings.ApprovalFeeFragment
import app.settings2.AppConstants
import com.android.billingclient.api.BillingClient
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.apps.myandroidearnings.ui.appsedit.AppEditActivity
import net.garvotec.android.apps.myandroidearnings.ui.iab.SubscriptionsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.TimeZone

/** The settings screen: the fee date, the apps edit, the theme, the language, and a switch that changes the stored setting. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Captured when the test instance is built, before setUp changes it, so tearDown can put it
     * back.
     */
    private val zone = TimeZone.getDefault()
    private lateinit var controller: ActivityController<SettingsActivity>

    @Before
    fun setUp() {
        // The billing controller is one per process; each test's application gets its own.
        BillingController::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // West of UTC: the picker's UTC midnight is the evening before here.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        // setup() takes the activity through create, start, resume and visible, after the
        // controller reset above, so the activity gets a fresh controller.
        controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        settle()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        BillingClient.clearPurchases()
        BillingController::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        TimeZone.setDefault(zone)
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    /**
     * Twenty rounds, each advancing the main looper by 10 ms and sleeping 10 ms, about 200 ms in
     * all, long enough for dialogs and pickers to be shown.
     */
    private fun settle() = repeat(20) {
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }

    /**
     * single() fails the test if the activity hosts no preference fragment or more than one.
     */
    private fun fragment() =
        controller.get().supportFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>().single()

    /**
     * Reified, so the filter matches the concrete dialog class; single() fails if that dialog is
     * not showing or shows twice.
     */
    private inline fun <reified T : DialogFragment> shownDialog(): T =
        controller.get().supportFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * Searches depth-first and returns each match before its own matching descendants, including
     * views nested at any depth.
     */
    private fun <T : View> ViewGroup.all(type: Class<T>): List<T> =
        (0 until childCount).map { getChildAt(it) }.flatMap {
            (if (type.isInstance(it)) listOf(type.cast(it)) else emptyList()) + ((it as? ViewGroup)?.all(type) ?: emptyList())
        }

    @Test
    fun feeDateSummaryAndCrashlyticsSwitch() {
        val activity = controller.get()
        val fee = fragment().findPreference<Preference>(activity.getString(R.string.settings_key_fee_date))!!
        // A stored date exists at start, so the summary already begins with the 15% text; the
        // summary is passed as the failure message.
        assertTrue(fee.summary.toString(), fee.summary.toString().startsWith("Google fee is 15% since"))

        val crashlytics = fragment().findPreference<SwitchPreferenceCompat>(activity.getString(R.string.pref_crashlytics_enabled_code))!!
        // The switch starts on; one click turns off both the stored boolean and the switch's
        // checked state.
        assertTrue(AppConstants.getBoolean(R.string.pref_crashlytics_enabled_code))
        crashlytics.performClick()
        assertFalse(AppConstants.getBoolean(R.string.pref_crashlytics_enabled_code))
        assertEquals(false, crashlytics.isChecked)
    }

    @Test
    fun feeDatePickedWithThePickersIsStoredAndRemoveClearsIt() {
        val activity = controller.get()
        val fee = fragment().findPreference<Preference>(activity.getString(R.string.settings_key_fee_date))!!
        fee.performClick()
        settle()
        val feeDialog = shownDialog<ApprovalFeeFragment>().dialog as AlertDialog

        // The date picker opens on the stored date's month (July 2021); the user taps the 15th.
        feeDialog.findViewById<View>(R.id.dateButton)!!.performClick()
        settle()
        val datePicker = shownDialog<MaterialDatePicker<*>>()
        val july15 = 1626307200000L // 2021-07-15 00:00 UTC
        // The picker may hold several month grids, so the first grid whose adapter contains that
        // day is used.
        val grid = (datePicker.dialog!!.window!!.decorView as ViewGroup).all(GridView::class.java)
            .first { g -> (0 until g.adapter.count).any { g.adapter.getItem(it) == july15 } }
        val position = (0 until grid.adapter.count).first { grid.adapter.getItem(it) == july15 }
        // A GridView's children are only its visible items, so the child index is the position
        // minus firstVisiblePosition.
        grid.performItemClick(grid.getChildAt(position - grid.firstVisiblePosition), position, grid.adapter.getItemId(position))
        datePicker.dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        settle()

        // The time picker: 21:30, already the next day in UTC.
        feeDialog.findViewById<View>(R.id.timeButton)!!.performClick()
        settle()
        val timePicker = shownDialog<MaterialTimePicker>()
        // The hour and minute are set in the picker's fields before confirming with its OK button.
        timePicker.setHour(21)
        timePicker.setMinute(30)
        timePicker.dialog!!.findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        settle()

        feeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // Expected value from local fields in New York: clear() zeroes seconds and millis, month 6
        // is July, and 21:30 EDT is 01:30 UTC on the 16th.
        val chosen = Calendar.getInstance().apply { clear(); set(2021, 6, 15, 21, 30) }.timeInMillis
        // The date button shows the chosen date in the device's date format.
        assertEquals(DateFormat.getDateFormat(activity).format(chosen), feeDialog.findViewById<TextView>(R.id.dateButton)!!.text.toString())
        // The date is checked through AppConstants and under its preference key; -1 as the default
        // tells a missing key apart from a stored 0.
        assertEquals(chosen, AppConstants.getLong())
        assertEquals(chosen, AppConstants.getPreferences().getLong(activity.getString(R.string.settings_key_fee_date), -1))
        assertEquals("Google fee is 15% since " + DateFormat.getDateFormat(activity).format(chosen), fee.summary.toString())

        // Remove: the fee is 30% again.
        fee.performClick()
        settle()
        (shownDialog<ApprovalFeeFragment>().dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        settle()
        assertEquals(0L, AppConstants.getLong())
        assertEquals(0L, AppConstants.getPreferences().getLong(activity.getString(R.string.settings_key_fee_date), -1))
        assertEquals("Google fee is 30% ", fee.summary.toString())
    }

    @Test
    fun editAppsOpensTheAppsEditScreen() {
        val edit = fragment().findPreference<Preference>(controller.get().getString(R.string.settings_key_reset_local_data))!!
        assertEquals("Edit apps", edit.title.toString())
        edit.performClick()
        // No settle is needed, since the shadow application records the started intent at the
        // moment of the click.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AppEditActivity::class.java.name, started.component!!.className)
    }

    /** Opens the theme list and taps the theme with this code; returns the list's dialog. */
    private fun chooseTheme(code: String) {
        val activity = controller.get()
        fragment().findPreference<Preference>(activity.getString(R.string.pref_theme_colors_code))!!.performClick()
        settle()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The list position is taken from the order of ThemeRegistry's compatible themes, which
        // assumes the dialog lists them in that order.
        val position = app.theme.ThemeRegistry.getCompatibleThemes().keys.indexOf(code)
        list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
        settle()
    }

    @Test
    fun freeThemeRecreatesTheScreenInItAndPaidThemeAsksForTheUpgrade() {
        val before = controller.get()
        assertEquals(2132017959, before.themeResId) // theme_default_light

        chooseTheme("theme_default")
        assertEquals("theme_default", AppConstants.getString(R.string.pref_theme_colors_code))
        val after = controller.get()
        // A free theme is stored and the activity is recreated, so the controller now returns a
        // new instance.
        assertNotSame(before, after)
        assertEquals(2132017942, after.themeResId) // theme_default

        // A paid theme while unpaid: not stored, the upgrade dialog leads to the subscriptions.
        chooseTheme("theme_dark_plum")
        // A paid theme while unpaid leaves the same activity in place and the stored theme
        // unchanged.
        assertSame(after, controller.get())
        assertEquals("theme_default", AppConstants.getString(R.string.pref_theme_colors_code))
        val upgrade = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(after.getString(2131951791), upgrade.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        upgrade.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SubscriptionsActivity::class.java.name, started.component!!.className)
        // The subscriptions screen is told that the request came from the global settings.
        assertEquals("global_settings", started.getStringExtra("extra.source"))
    }

    @Test
    fun paidThemeIsAllowedAfterAPurchase() {
        BillingClient.setPurchase("sku_subscription_yearly", "token-settings", false)
        // Settling after the purchase lets the billing controller learn of it before the theme is
        // chosen.
        settle()
        chooseTheme("theme_dark_plum")
        assertEquals("theme_dark_plum", AppConstants.getString(R.string.pref_theme_colors_code))
        assertEquals(2132017999, controller.get().themeResId)
    }

    @Test
    fun languageChosenIsStoredNamedInItsOwnLanguageAndApplied() {
        val language = fragment().findPreference<Preference>("pref_locale")!!
        assertEquals("Default language of the device", language.summary.toString())
        language.performClick()
        settle()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        list.performItemClick(list.getChildAt(2), 2, list.adapter.getItemId(2)) // de
        settle()
        // The language tag is stored, the summary names the language in that language, and
        // AppCompat applies it; tearDown resets the locales.
        assertEquals("de", AppConstants.getPreferences().getString("pref_locale", null))
        assertEquals("Deutsch", language.summary.toString())
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }}
