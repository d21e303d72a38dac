/*
 * A zero-argument function object that a dashboard fragment hands out. The integer given at
 * construction picks the branch each time invoke runs. Both branches call requireActivity, so the
 * fragment must be attached to an activity.
 */
package app.dashboard.widgets

import android.app.Application
import app.base.DashboardViewModel
import kotlin.jvm.internal.Lambda
import net.garvotec.android.apps.myandroidearnings.MyAndroidEarningsApplication
import net.garvotec.android.apps.myandroidearnings.ui.dashboard.DashboardFragment
import net.garvotec.android.apps.myandroidearnings.ui.iab.SubscriptionsActivity

// kind 0 builds the dashboard view model, any other kind opens the upgrade screen
internal class DashboardLambda(private val fragment: DashboardFragment, private val kind: Int) : () -> Any, Lambda<Any>(0) {
    override fun invoke(): Any =
            when (kind) {
                // The billing manager is read from the application object, so this cast holds only
                // while that object is a MyAndroidEarningsApplication.
                0 -> DashboardViewModel(fragment.requireActivity().application, (fragment.requireActivity().application as MyAndroidEarningsApplication).billingManager)
                else -> {
                    // This branch returns Unit, and the subscriptions screen's result comes back
                    // with request code 2.
                    fragment.requireActivity().startActivityForResult(SubscriptionsActivity.getMyIntent(fragment.requireActivity(), "upgrade"), 2)
                }
            }
}
