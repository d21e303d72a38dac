package app.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.LifecycleOwner
import databinding.FragmentObGooglePlayAccountLoginBinding
import dialogs.ConfirmationDialogBuilder
import dialogs.DialogTags
import livedata.observeChanges
import settings.AppPreferences
import util.notifyViewsBound
import util.viewBinding

/**
 * Onboarding page for signing in to a Google Play account.
 */
class OnboardingGooglePlayLoginFragment : BaseOnboardingFragment(2131492955) {
    private val binding by viewBinding(FragmentObGooglePlayAccountLoginBinding::bind)

    private val bundle = Bundle()

    override fun getPageBundle(): Bundle = bundle

    override fun canGoToNextPage(): Boolean {
        // Advancing is allowed once the bucket is connected or the user has already agreed to sync
        // later; otherwise a confirmation dialog is shown and navigation waits.
        return if (viewModel.bucketStatus.value == true || viewModel.pendingSync) {
            true
        } else {
            val builder = ConfirmationDialogBuilder()
            builder.messageId = 2131951776
            builder.titleId = 2131951777
            builder.positiveButtonId = android.R.string.ok
            builder.negativeButtonId = android.R.string.cancel
            // Request code 4 routes the positive answer to onOptionChosen, which sets pendingSync
            // and advances.
            builder.setListener(4, this)
            builder.show(parentFragmentManager, DialogTags.DEFAULT_TAG)
            false
        }
    }

    override fun bindViewModel(viewModel: OnboardingViewModel2, owner: LifecycleOwner, view: View) {
        super.bindViewModel(viewModel, owner, view)

        viewModel.dataSourceError.observeChanges(owner) { showDialogFromError(it) { context } }

        // Uses observe rather than observeChanges, so the trigger may also fire for a value
        // already held when binding.
        viewModel.adMobAccountsTrigger.observe(owner) {
            onAccountsTriggered(LoginProvider.ADMOB)
        }

        viewModel.bucketStatus.observeChanges(owner) { updateBucketStatus(it) }
        viewModel.accountCleared.observeChanges(owner) { onAccountCleared(it) }
        viewModel.sourceSelectionStatus.observe(owner) { showDialogFromError(it) { context } }

        with(binding.etEmail) {
            // Every edit replaces the first account with the current text, including an empty
            // string.
            addTextChangedListener { viewModel.setFirstAccount(it.toString()) }
            setOnFocusChangeListener { _, hasFocus -> showMultiselectDropdown(hasFocus, LoginProvider.GOOGLE_PLAY) }
        }

        with(binding.btnPickAccount) {
            setOnClickListener { chooseAccount(LoginProvider.ADMOB) }
        }

        // Requires an attached activity and touches the preferences object before notifying.
        requireActivity()
        AppPreferences
        notifyViewsBound()
    }

    override fun onOptionChosen(requestCode: Int) {
        when (requestCode) {
            2 -> viewModel.startAccountPicker(LoginProvider.GOOGLE_PLAY)
            4 -> {
                // Set before goToNextPage so canGoToNextPage returns true instead of reopening the
                // dialog.
                viewModel.pendingSync = true
                goToNextPage()
            }
        }
    }
}
