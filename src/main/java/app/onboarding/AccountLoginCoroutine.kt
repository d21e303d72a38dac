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
        accountLiveData: MutableLiveData<LoginProvider>,
        activity: FragmentActivity
) {
    val application = getApplication<Application>()
    connectAccount(
            application = application,
            accountName = accountName,
            accountType = accountType,
            showStatus = when (accountType) {
                // Each provider reports to its own status; another provider type throws before
                // connectAccount is called.
                LoginProvider.GOOGLE_PLAY -> { bucketStatus }
                LoginProvider.ADMOB -> { adMobStatus }
                else -> throw UnsupportedOperationException()
            },
            accountLiveData = accountLiveData,
            activity = activity
    )
}
