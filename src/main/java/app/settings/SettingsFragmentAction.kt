/*
 * Runs one of several settings actions, chosen by an integer code, and can be called either as a
 * zero-argument lambda or through Supplier.create. Code 0 builds a DashboardViewModel from the
 * activity's application and its billing manager. Code 1 recreates the activity. Any other code
 * opens the subscriptions screen.
 */
package app.settings

import app.base.DashboardViewModel
import app.function.Supplier
import kotlin.jvm.internal.Lambda
import net.garvotec.android.apps.myandroidearnings.MyAndroidEarningsApplication
import net.garvotec.android.apps.myandroidearnings.ui.iab.SubscriptionsActivity
import net.garvotec.android.apps.myandroidearnings.ui.settings.SettingsFragment

/**
 * Handles various actions for the settings fragment
 */
class SettingsFragmentAction(private val fragment: SettingsFragment, private val action: Int) :
    Lambda<Any>(0), Supplier {

  override fun create(): Any = invoke()

  /**
   * Only action 0 returns a real value, the view model.
   */
  override fun invoke(): Any {
    when (action) {
      0 -> return DashboardViewModel(
        fragment.requireActivity().application,
        (fragment.requireActivity().application as MyAndroidEarningsApplication).billingManager
      )
      1 -> fragment.requireActivity().recreate() // Restart activity
      else -> {
        fragment.startActivity(
          SubscriptionsActivity.getMyIntent(
            fragment.requireContext(),
            "global_settings"
          )
        )
      }
    }
    // Actions other than 0 return Unit, so callers of create get Unit and not a view model.
    return Unit
  }

}
