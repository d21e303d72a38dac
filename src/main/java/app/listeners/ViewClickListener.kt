package app.listeners

import android.view.View
import app.subscriptions.SubscriptionsBaseActivity
import net.garvotec.android.apps.myandroidearnings.MyAndroidEarningsApplication
import net.garvotec.android.apps.myandroidearnings.ui.iab.SubscriptionsActivity

/**
 * Click listener of the subscribe button (kind 6): starts the purchase of the subscription chosen
 * in the group. It is app.clicks.ClickHandler's kind 6, which is not in the build yet.
 */
class ViewClickListener(@JvmField val kind: Int, @JvmField val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        with(target as SubscriptionsBaseActivity) {
            val selectedButtonId = binding.group.selectedId
            // -1 means no button in the group is selected, so nothing is purchased.
            if (selectedButtonId != -1) {
                val selectedButton = binding.group.findViewById<View>(selectedButtonId)
                val skuId = selectedButton.tag as String
                (application as MyAndroidEarningsApplication).billingManager.launchBillingFlow(
                    this as SubscriptionsActivity,
                    skuId
                )
            }
        }
    }
}
