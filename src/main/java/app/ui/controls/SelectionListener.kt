// Kinds 0 and 1 are appcompat's own item listeners (merged into this class by R8); they reach
// members that appcompat keeps to its package.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.controls

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import androidx.appcompat.widget.SearchView
import billing.CurrencyInfo
import app.settings2.AppConstants
import app.onboarding.CurrencySelectionFragment
import net.garvotec.android.apps.myandroidearnings.R
import app.onboarding.SelectionAdapter as AllCurrenciesAdapter

/**
 * Handles item selection by the kind given at construction and casts target to the matching type,
 * so a target of the wrong type throws a ClassCastException on the first selection.
 */
internal class SelectionListener(private val kind: Int, private val target: Any) :
        AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                // Position -1 means no row is selected, and in that case the list's selection
                // stays hidden.
                if (position != -1) {
                    val listPopupWindow = this.target as ListPopupWindow
                    // Shows the list's selection highlight again once a real row is chosen, and
                    // skips the call when the drop-down list is null.
                    listPopupWindow.mDropDownList?.setListSelectionHidden(false)
                }
            }
            1 -> {
                val searchView = this.target as SearchView
                searchView.onItemSelected(position)
            }
            else -> {
                val currencySelectionFragment = this.target as CurrencySelectionFragment
                // The adapter item must be a non-null CurrencyInfo, because the non-null assertion
                // and the cast throw otherwise.
                val currencyInfo = (currencySelectionFragment.binding.spinner.adapter as AllCurrenciesAdapter).getItem(position)!! as CurrencyInfo
                val accountsError = currencySelectionFragment.viewModel.accountsError
                // only a changed currency is reported and stored
                if (accountsError.value != currencyInfo.currencyCode) {
                    // The code is stored before the view model field is set, so by the time
                    // observers of that field are notified, the value is already stored.
                    AppConstants.putString2(currencyInfo.currencyCode, R.string.default_currency_code)
                    accountsError.value = currencyInfo.currencyCode
                }
            }
        }
    }

    /**
     * Clearing the selection does nothing for any kind.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
