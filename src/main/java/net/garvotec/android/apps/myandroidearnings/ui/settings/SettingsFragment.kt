/*
 * Builds the preference screen for the fee date and the local data reset, and decides whether a
 * chosen theme may be applied. onCreatePreferences shows the stored fee date in a summary and
 * attaches the click listeners. saveFeeDate, from ApprovalFeeCallbacks, stores a new date and
 * refreshes that summary. onViewCreated resolves the view model whose pro status isThemeSelectable
 * reads, so theme checks rely on onViewCreated having run first.
 */
package net.garvotec.android.apps.myandroidearnings.ui.settings

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.preference.Preference
import app.base.DashboardViewModel
import app.settings.ApprovalFeeCallbacks
import app.settings.TaggedClickListener as DialogActionListener
import app.settings.SettingsFragmentAction as SettingsViewModelFactory
import app.settings.SettingsPreferenceListener
import app.theme.Theme
import app.theme.ThemeRegistry
import analytics.Analytics as EventLogger
import androidx.appcompat.app.AlertDialog.Builder as AlertBuilder
import app.prefs.themes.ThemeSettingsFragment as Widget
import app.settings2.AppConstants
import viewmodel.ViewModelResolver
import net.garvotec.android.apps.myandroidearnings.R

class SettingsFragment : Widget(), ApprovalFeeCallbacks {

    lateinit var paidFeaturesViewModel: DashboardViewModel

    /**
     * Wires fee date and apps edit preferences to one click listener, told apart by kinds 0 and 1.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.app_preferences)

        // A stored value of 0 means no date is set, and updateFeeSummary shows it as the 30% text.
        val feeDate = AppConstants.getLong()

        val feeDatePicker = requirePreference(R.string.settings_key_fee_date)
        updateFeeSummary(feeDatePicker, feeDate)
        feeDatePicker.onPreferenceClickListener = SettingsPreferenceListener(this, 0)

        val resetData = requirePreference(R.string.settings_key_reset_local_data)
        resetData.onPreferenceClickListener = SettingsPreferenceListener(this, 1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory is built with this fragment and kind 0.
        paidFeaturesViewModel = ViewModelResolver.resolve(
                this,
                DashboardViewModel::class.java,
                SettingsViewModelFactory(this, 0)
        )

        // The empty observer ties proStatus to the view lifecycle without reacting to changes;
        // isThemeSelectable reads the current value directly instead.
        paidFeaturesViewModel.proStatus.observe(viewLifecycleOwner) { }
    }


    /**
     * A zero timestamp gives the 30% text. Any other value is formatted with the device's locale
     * date format and shown in the 15% line.
     */
    fun updateFeeSummary(feeDatePreference: Preference, timestamp: Long) {

        val feeSummary = if (timestamp == 0L) {
            "Google fee is 30% "
        } else {
            val dateString = DateFormat.getDateFormat(requireContext()).format(timestamp)
            "Google fee is 15% since $dateString"
        }
        feeDatePreference.summary = feeSummary
    }

    override fun saveFeeDate(dateTimestamp: Long) {
        // The !! throws if no key name is registered for the fee date. The in-memory default is
        // updated along with shared preferences. Because apply writes asynchronously, the summary
        // refresh does not wait for the disk write.
        val key = AppConstants.keyNames[R.string.settings_key_fee_date]!!
        AppConstants.defaults[R.string.settings_key_fee_date] = dateTimestamp
        AppConstants.sharedPreferencesInstance.edit().putLong(key, dateTimestamp).apply()
        updateFeeSummary(requirePreference(R.string.settings_key_fee_date), dateTimestamp)

    }

    override fun isThemeSelectable(theme: Theme): Boolean {
        var canUse = true
        if (theme.isPaidTheme) {
            // Paid themes need an active pro status; otherwise explain it in a dialog
            if (paidFeaturesViewModel.proStatus.value != true) {
                val context = requireActivity()
                val positiveAction = SettingsViewModelFactory(this, 2)
                EventLogger.logEvent("event_buy_pro_show_subscription_required_dialog", emptyMap())
                val builder = AlertBuilder(ThemeRegistry.getThemedContext(context))
                builder.setTitle(2131951791)
                builder.setMessage(context.getString(2131951792, context.getString(2131951688)))
                // The positive button runs the action of kind 2 through a listener tagged 1; the
                // negative button only closes the dialog.
                builder.setPositiveButton(2131951789, DialogActionListener(1, positiveAction))
                builder.setNegativeButton(2131951788, null)
                builder.create().show()
                // Returning false rejects the paid theme while the dialog stays on screen.
                canUse = false
            }
        }
        return canUse
    }
}
