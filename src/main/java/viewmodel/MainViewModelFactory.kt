package viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.DashboardViewModel
import app.billing.BillingController

/**
 * Builds the main screen's paid-features view model (pro status) on the shared billing controller.
 */
class MainViewModelFactory(
    private val application: Application,
    private val billingManager: BillingController,
) : ViewModelProvider.Factory {
    /**
     * Only DashboardViewModel is made. The provider keeps the first per owner, and later calls
     * return that one.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DashboardViewModel(application, billingManager) as T
}
