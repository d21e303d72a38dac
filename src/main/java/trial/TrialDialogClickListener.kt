/*
 * Handles a button of FreeTrialDialogFragment by the index fixed at construction and ignores the
 * clicked button id it is given.
 */
package trial

import android.content.DialogInterface
import analytics.Analytics
import net.garvotec.android.apps.myandroidearnings.MyAndroidEarningsApplication
import net.garvotec.android.apps.myandroidearnings.ui.iab.SubscriptionsActivity
import net.garvotec.android.apps.myandroidearnings.ui.reports.ReportsActivity

class TrialDialogClickListener(
    private val fragment: FreeTrialDialogFragment,
    private val which: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Index 0 opens the subscriptions screen for a result with request code 2. Any other index
        // logs an analytics event and starts the monthly subscription billing flow.
        when (this.which) {
            0 -> {
                val activity = fragment.requireActivity()
                activity.startActivityForResult(SubscriptionsActivity.getMyIntent(activity, "reports_activity"), 2)
                fragment.dismiss()
            }
            else -> {
                // The cast needs the dialog to be hosted by ReportsActivity; any other host throws
                // ClassCastException.
                fragment.dismiss()
                val activity = fragment.requireActivity() as ReportsActivity

                Analytics.logEvent("free_trial_button_clicked", emptyMap())

                val application = activity.application
                (application as MyAndroidEarningsApplication).billingManager.launchBillingFlow(activity,
                    "sku_subscription_monthly"
                )
            }
        }
    }
}
