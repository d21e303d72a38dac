/*
 * Base class for onboarding pages that log in to a Google account. onViewCreated fetches the
 * shared OnboardingViewModel2 and passes it to bindViewModel, which subclasses override.
 * launchAccountChooser opens the Play services account chooser under the provider's request code.
 * onActivityResult maps that code back to a LoginProvider and starts AccountLoginCoroutine in the
 * view model's scope. chooseAccount and showErrorDialog open confirm dialogs whose answers return
 * through onOptionChosen, and onDestroyView drops this view's observers on three view-model
 * events.
 */
package app.onboarding

import android.accounts.Account
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.dialog.ConfirmDialogFragment as ConfirmDialog
import app.dialog.ConfirmDialogBuilder
import app.dialog.DialogCallback
import extensions.FragmentExtensions
import kotlinx.coroutines.launch
import net.garvotec.android.apps.myandroidearnings.R
import app.util.Logger
import viewmodel.ViewModelLookup
import app.wizard.BaseWizardFragment as WizardStepFragment
import java.io.Serializable

abstract class BaseOnboardingFragment(layoutResId: Int) : WizardStepFragment(layoutResId), DialogCallback {
    constructor() : this(0)

    /**
     * Set only in onViewCreated. Reading viewModel before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _viewModel: OnboardingViewModel2

    val viewModel: OnboardingViewModel2
        get() = _viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _viewModel = ViewModelLookup.get(this, OnboardingViewModel2::class.java, null) as OnboardingViewModel2
        bindViewModel(_viewModel, this, view)
    }

    open fun bindViewModel(viewModel: OnboardingViewModel2, lifecycleOwner: LifecycleOwner, view: View) {}

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // -1 is Activity.RESULT_OK. A cancelled or failed pick goes to super and starts no login.
        if (resultCode != -1) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        requireActivity()
        FragmentExtensions.refresh()
        // The provider is found by matching the request code that launchAccountChooser used. Any
        // other code throws.
        val handleGoogleSignInResult = LoginProvider.values().firstOrNull { it.requestCode == requestCode }
            ?: throw UnsupportedOperationException("Unexpected situation")
        // "authAccount" is the AccountManager account-name extra. If it is missing, the result is
        // treated as an error and this throws.
        val selectedEmail = data?.getStringExtra("authAccount") ?: throw IllegalArgumentException("Required value was null.")
        val currentViewModel = viewModel
        val resultMessage = requireActivity()
        val requestMessage = Logger.maskSensitive(selectedEmail)
        Logger.debug("Selected email %s for mode %s", requestMessage, handleGoogleSignInResult.name)

        // The when has no else, so it compiles only while GOOGLE_PLAY and ADMOB are the only
        // provider values.
        val target = when (handleGoogleSignInResult) {
            LoginProvider.GOOGLE_PLAY -> currentViewModel.accountCleared
            LoginProvider.ADMOB -> currentViewModel.accountSelected
        }
        // postValue is asynchronous, so observers see the empty string on a later main-thread
        // pass.
        target.postValue("")
        currentViewModel.viewModelScope.launch {
            // The coroutine runs in viewModelScope, so it is not cancelled when this fragment's
            // view is destroyed. It stops only when the view model is cleared.
            currentViewModel.AccountLoginCoroutine(selectedEmail, handleGoogleSignInResult, target, resultMessage)
        }
    }

    fun launchAccountChooser(it: LoginProvider) {
        val allowableAccounts: Array<String?>? = null
        // Only accounts of type "com.google" are offered. The other extras go in as null, false or
        // 0, and alwaysPromptForAccount is true.
        val allowableAccountTypes: Array<String?> = ArrayList<String>(listOf("com.google")).toArray(arrayOfNulls<String>(0))
        val addAccountOptions: Bundle? = null
        val selectedAccount: Account? = null
        val descriptionOverrideText: String? = null
        val realClientPackage: String? = null
        val overrideTheme = 0
        val overrideCustomTheme = 0
        val hostedDomain: String? = null

        val intent = Intent().apply {
            action = "com.google.android.gms.common.account.CHOOSE_ACCOUNT"
            setPackage("com.google.android.gms")
            putExtra("allowableAccounts", allowableAccounts as? Serializable)
            putExtra("allowableAccountTypes", allowableAccountTypes)
            putExtra("addAccountOptions", addAccountOptions)
            putExtra("selectedAccount", selectedAccount as? Parcelable)
            putExtra("selectedAccountIsNotClickable", false)
            putExtra("alwaysPromptForAccount", true)
            putExtra("descriptionTextOverride", descriptionOverrideText)
            putExtra("setGmsCoreAccount", false)
            putExtra("realClientPackage", realClientPackage)
            putExtra("overrideTheme", overrideTheme)
            putExtra("overrideCustomTheme", overrideCustomTheme)
            putExtra("hostedDomainFilter", hostedDomain)
        }
        val travellerState = Bundle()
        if (!travellerState.isEmpty) {
            intent.putExtra("first_party_options_bundle", travellerState)
        }

        // The pick returns to onActivityResult, which identifies the provider by this same request
        // code.
        startActivityForResult(intent, it.requestCode)
    }

    /**
     * The page's login button: logged in, it asks whether to log out (the answer comes back to
     * onOptionChosen with the provider's request code 2 or 3); else it asks the page to open the
     * account chooser.
     */
    fun chooseAccount(provider: LoginProvider) {
        // Google Play login is tracked in bucketStatus and AdMob login in adMobStatus. Because of
        // the == true test, a status that was never posted counts as logged out.
        val loggedIn = if (provider == LoginProvider.GOOGLE_PLAY) viewModel.bucketStatus.value else viewModel.adMobStatus.value
        if (loggedIn == true) {
            val builder = ConfirmDialogBuilder().apply {
                message = "Do you really want to logout from ${provider.serviceName}?"
                positiveRes = android.R.string.ok
                negativeRes = android.R.string.cancel
                setTargetFragment(if (provider == LoginProvider.GOOGLE_PLAY) 2 else 3, this@BaseOnboardingFragment)
            }
            builder.show(parentFragmentManager, ConfirmDialog.DEFAULT_TAG)
        } else if (provider == LoginProvider.GOOGLE_PLAY) {
            // Setting value directly must happen on the main thread, unlike the postValue calls
            // elsewhere.
            viewModel.reportsTrigger.value = provider
        } else {
            viewModel.adMobValidationEvent.value = provider
        }
    }

    /**
     * The user's answer reaches onOptionChosen with i as the code, so the caller picks which
     * handler runs.
     */
    fun showErrorDialog(i: Int) {
        val dialogBuilder = ConfirmDialogBuilder().apply {
            messageRes = R.string.message_unknown_error
            titleRes = R.string.title_unknown_error
            positiveRes = android.R.string.ok
            negativeRes = android.R.string.cancel
            setTargetFragment(i, this@BaseOnboardingFragment)
        }
        dialogBuilder.show(parentFragmentManager, ConfirmDialog.DEFAULT_TAG)
    }

    /**
     * Does nothing by default. Subclasses override it to react to their dialog codes.
     */
    override fun onOptionChosen(resId: Int) {
    }

    final override fun onDismissed() {
    }

    final override fun onDestroyView() {
        val currentViewModel = viewModel
        val owner = viewLifecycleOwner
        // Only observers registered under viewLifecycleOwner for these three events are removed.
        currentViewModel.apply {
            reportsTrigger.removeObservers(owner)
            adMobAccountsTrigger.removeObservers(owner)
            dataSourceEvent.removeObservers(owner)
        }
        super.onDestroyView()
    }
}
