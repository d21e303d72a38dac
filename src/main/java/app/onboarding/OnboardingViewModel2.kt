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
import wizard.WizardFlow

/**
 * Holds the onboarding wizard's state and is shared by every onboarding step, since each fragment
 * looks it up through ViewModelLookup instead of creating its own.
 */
class OnboardingViewModel2(application: Application) : AndroidViewModel(application) {
    val accountsError = MutableLiveData<String>()
    val dataSourceError = MutableLiveData<String>()
    val dataSourceLoaded = MutableLiveData<OnboardingDataSourceViewState>()
    val adMobStatus = MutableLiveData<String>()
    val bucketStatus = MutableLiveData<String>()

    val adMobAccountsTrigger = SingleLiveEvent<Unit>()
    val reportsTrigger = SingleLiveEvent<Unit>()
    val adMobValidationEvent = SingleLiveEvent<Unit>()
    val dataSourceEvent = SingleLiveEvent<Unit>()

    val accountSelected = MutableLiveData<String>()
    val accountCleared = MutableLiveData<String>()

    val selectedDataSource = MutableLiveData<Int>(AppConstants.getDataSource())
    val sourceSelectionStatus = MutableLiveData<Status>()

    /**
     * The loading observers stay attached with observeForever, so they react to status changes
     * even when no step is on screen, and onCleared must remove them or they outlive this view
     * model.
     */
    private val adMobObserver = LoadingToggleObserver(this, 0)
    private val bucketObserver = LoadingToggleObserver(this, 1)

    init {
        adMobStatus.observeForever(adMobObserver)
        bucketStatus.observeForever(bucketObserver)
        // The error texts are posted up front, so the error LiveData always holds a message before
        // any login or validation runs.
        accountsError.postValue(AppConstants.getString(R.string.snippet_login_failed))
        dataSourceError.postValue(AppConstants.getString(R.string.snippet_validation_failed))
        // postValue delivers on the main thread later, so these defaults are not visible through
        // value right after construction.
        adMobStatus.postValue(AppConstants.getOptionalString(R.string.snippet_no_account_selected))
        bucketStatus.postValue(AppConstants.getOptionalString(R.string.snippet_bucket_not_set))
    }

    override fun onCleared() {
        adMobStatus.removeObserver(adMobObserver)
        bucketStatus.removeObserver(bucketObserver)
    }

    fun startAccountPicker(accountPickerMode: AccountPickerMode) {
        val requestMessage = AppConstants.getString(accountPickerMode.labelRes)
        // The picker runs in viewModelScope and is cancelled when the view model is cleared, not
        // when the calling fragment goes away.
        viewModelScope.launch(block = TokenLoginCoroutine(requestMessage, null, accountPickerMode, this))
    }

    companion object {
        /**
         * Fetches accounts on the IO dispatcher, then switches to Main so the continuation can
         * post results to LiveData directly.
         */
        suspend fun loadAccount(
            viewModel: OnboardingViewModel2,
            application: Application,
            urlData: String,
            title: AccountPickerMode,
            accountName: MutableLiveData<Status>,
            state: MutableLiveData<String>,
            selectedAccount: FragmentActivity
        ) {
            val str = withContext(
                Dispatchers.IO,
                AccountsFetchCoroutine(title.providers, selectedAccount, urlData, title.authScope, title.validator, title.accountType, viewModel, application)
            )

            withContext(Dispatchers.Main, DataSourceLoadContinuation(str, title, urlData, viewModel, state, accountName))
        }

        /**
         * Data source 2 selects the alternate flow, and any other value, including an unknown one,
         * falls back to the default flow.
         */
        fun flowFor(i: Int): WizardFlow = if (i == 2) OnboardingFlows.alternateFlow.value else OnboardingFlows.defaultFlow.value
    }

    var pendingSync: Boolean = false

    /**
     * Built from the stored data source when the view model is created, and replaced when the user
     * confirms a new source.
     */
    var dataSourceFlow: WizardFlow = flowFor(AppConstants.getDataSource())
}
