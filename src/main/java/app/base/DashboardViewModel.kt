package app.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.billing.BillingController
import com.android.billingclient.api.Purchase

/**
 * Pro status of the paid features, taken from the purchases the billing controller publishes:
 * pro while a subscription is in the purchased state (a pending one does not count). Null until
 * the purchases are known.
 */
class DashboardViewModel(
    application: Application,
    private val billingManager: BillingController,
) : AndroidViewModel(application) {

    val proStatus = MutableLiveData<Boolean>()

    /** The same status, under the name the reports screen reads. */
    val purchaseState: MutableLiveData<Boolean>
        get() = proStatus

    /**
     * An empty list of purchases gives false.
     */
    private val purchasesObserver = Observer<List<Purchase>> { purchases ->
        proStatus.value = purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
    }

    init {
        // observeForever has no lifecycle owner, so onCleared must remove the observer, or the
        // controller keeps this view model alive.
        billingManager.purchaseUpdates.observeForever(purchasesObserver)
    }

    override fun onCleared() {
        billingManager.purchaseUpdates.removeObserver(purchasesObserver)
    }
}
