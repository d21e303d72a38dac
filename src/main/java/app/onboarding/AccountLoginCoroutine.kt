package app.onboarding

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

/**
 * Connects the account, using the status LiveData that belongs to the given provider.
 */
suspend fun OnboardingViewModel2.AccountLoginCoroutine(
        accountName: String,
        accountType: LoginProvider,
        accountLiveData: MutableLiveData<String>,
        activity: FragmentActivity
) {
    val application = getApplication<Application>()
    // The provider's page shows it works until the login ends.
    sourceSelectionStatus.value = accountType
    OnboardingViewModel2.loadAccount(
            viewModel = this,
            application = application,
            urlData = accountName,
            title = accountType,
            accountName = when (accountType) {
                // Each provider reports to its own status.
                LoginProvider.GOOGLE_PLAY -> { bucketStatus }
                LoginProvider.ADMOB -> { adMobStatus }
            },
            state = accountLiveData,
            selectedAccount = activity
    )
    sourceSelectionStatus.value = null
}
