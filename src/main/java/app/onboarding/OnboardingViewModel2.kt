/*
 * Holds shared state for the onboarding pages, which each fragment fetches through
 * ViewModelLookup. It keeps LiveData for stored settings, login statuses and selections, plus
 * SingleLiveEvent triggers. init seeds these from AppConstants and attaches forever-observers to
 * the two login statuses, which onCleared removes. loadAccount runs scope validation on the IO
 * dispatcher and then the save step on Main. dataSourceFlow keeps DataSourceRegistry.selectedFlow
 * in step with the chosen flow.
 */
package app.onboarding

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.events.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.garvotec.android.apps.myandroidearnings.R
import app.settings2.AppConstants
import app.wizard.WizardStep as WizardFlow

class OnboardingViewModel2(application: Application) : AndroidViewModel(application) {
    @JvmField
    val accountsError = MutableLiveData<String>()
    @JvmField
    val dataSourceError = MutableLiveData<String>()
    @JvmField
    val dataSourceLoaded = MutableLiveData<Boolean>()
    @JvmField
    val adMobStatus = MutableLiveData<Boolean>()
    @JvmField
    val bucketStatus = MutableLiveData<Boolean>()

    @JvmField
    val adMobAccountsTrigger = SingleLiveEvent<Unit>()
    @JvmField
    val reportsTrigger = SingleLiveEvent<LoginProvider>()
    @JvmField
    val adMobValidationEvent = SingleLiveEvent<LoginProvider>()
    @JvmField
    val dataSourceEvent = SingleLiveEvent<Unit>()

    @JvmField
    val accountSelected = MutableLiveData<String>()
    @JvmField
    val accountCleared = MutableLiveData<String>()

    @JvmField
    val selectedDataSource = MutableLiveData<Int>(AppConstants.getInt())
    @JvmField
    val sourceSelectionStatus = MutableLiveData<LoginProvider?>()

    private val adMobObserver = LoadingToggleObserver(this, 0)
    private val bucketObserver = LoadingToggleObserver(this, 1)

    init {
        // observeForever has no lifecycle owner, so these observers stay attached until onCleared
        // removes them.
        adMobStatus.observeForever(adMobObserver)
        bucketStatus.observeForever(bucketObserver)
        // The stored currency and bucket id fill the pages' fields before any login runs
        // (accountsError holds the currency code, dataSourceError the bucket id).
        accountsError.postValue(AppConstants.getString(R.string.default_currency_code))
        dataSourceError.postValue(AppConstants.getString(R.string.pref_cloud_storage_bucket))
        // postValue delivers on a later main-thread pass, so observers see the stored values
        // shortly after construction, not during it.
        adMobStatus.postValue(AppConstants.getBoolean(R.string.pref_admob_sync_enabled))
        bucketStatus.postValue(AppConstants.getBoolean(R.string.pref_cloud_storage_sync_enabled))
    }

    override fun onCleared() {
        adMobStatus.removeObserver(adMobObserver)
        bucketStatus.removeObserver(bucketObserver)
    }

    fun startAccountPicker(accountPickerMode: LoginProvider) {
        // Reads the stored account name for this provider's preference key and passes it to
        // TokenLoginCoroutine in viewModelScope.
        val requestMessage = AppConstants.getString(accountPickerMode.accountKeyResId)
        viewModelScope.launch { TokenLoginCoroutine(requestMessage, accountPickerMode) }
    }

    companion object {
        suspend fun loadAccount(
            viewModel: OnboardingViewModel2,
            application: Application,
            urlData: String,
            title: LoginProvider,
            accountName: MutableLiveData<Boolean>,
            state: MutableLiveData<String>,
            selectedAccount: FragmentActivity
        ) {
            val str = withContext(Dispatchers.IO) {
                // The validation runs on the IO dispatcher. Its result, str, is handed to the save
                // step.
                viewModel.AccountScopeValidationCoroutine(title.scopes, selectedAccount, urlData, title.serviceName, title.additionalInfo, title.validator, application)
            }

            // The save step runs on the Main dispatcher, after validation has finished, with null
            // as its last argument.
            withContext(Dispatchers.Main) { SaveLoginCoroutine(str, title, urlData, viewModel, state, accountName, null).invokeSuspend(Unit) }
        }

        /**
         * Only 2 selects the alternate flow. Any other value, such as 0 or 1, selects the default
         * flow.
         */
        fun flowFor(i: Int): WizardFlow = if (i == 2) OnboardingFlows.alternateFlow.value else OnboardingFlows.defaultFlow.value
    }

    var pendingSync: Boolean = false

    /**
     * A property initializer bypasses the custom setter, so the initial flow is copied to
     * DataSourceRegistry here as well.
     */
    var dataSourceFlow: WizardFlow = flowFor(AppConstants.getInt()).also { DataSourceRegistry.selectedFlow = it }
        set(value) {
            field = value
            DataSourceRegistry.selectedFlow = value
        }
}
