package app.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.GooglePlayLoginBinding as FragmentObGooglePlayAccountLoginBinding
import app.dialog.ConfirmDialogBuilder as ConfirmationDialogBuilder
import app.dialog.ConfirmDialogFragment as DialogTags
import livedata.observeChanges
import app.settings2.AppConstants as AppPreferences
import extensions.FragmentExtensions.refresh as notifyViewsBound
import util.viewBinding

/**
 * Onboarding page for signing in to a Google Play account.
 */
class OnboardingGooglePlayLoginFragment : BaseOnboardingFragment(2131492955) {
    val binding by viewBinding(FragmentObGooglePlayAccountLoginBinding::bind)

    private val bundle = Bundle()

    override fun getStateBundle(): Bundle = bundle

    override fun canGoToNextPage(): Boolean {
        // Advancing is allowed once the bucket is connected or the user has already agreed to sync
        // later; otherwise a confirmation dialog is shown and navigation waits.
        return if (viewModel.bucketStatus.value == true || viewModel.pendingSync) {
            true
        } else {
            val builder = ConfirmationDialogBuilder()
            builder.messageRes = 2131951776
            builder.titleRes = 2131951777
            builder.positiveRes = android.R.string.ok
            builder.negativeRes = android.R.string.cancel
            // Request code 4 routes the positive answer to onOptionChosen, which sets pendingSync
            // and advances.
            builder.setTargetFragment(4, this)
            builder.show(parentFragmentManager, DialogTags.DEFAULT_TAG)
            false
        }
    }

    override fun bindViewModel(viewModel: OnboardingViewModel2, owner: LifecycleOwner, view: View) {
        super.bindViewModel(viewModel, owner, view)

        // The bucket id field follows the bucket id the view model holds.
        viewModel.dataSourceError.observeChanges(owner, OnboardingObserver(this, 0))

        // The login button's request to open the account chooser, handled once.
        viewModel.reportsTrigger.observe(owner) {
            OnboardingObserver(this, 1).transform(it)
        }

        viewModel.bucketStatus.observeChanges(owner, OnboardingObserver(this, 2))
        viewModel.accountCleared.observeChanges(owner, OnboardingObserver(this, 3))
        viewModel.sourceSelectionStatus.observe(owner) { OnboardingObserver(this, 4).transform(it) }

        with(binding.etClientId) {
            // Every edit replaces the bucket id with the current text, including an empty
            // string.
            addTextChangedListener { viewModel.dataSourceError.value = it.toString() }
        }

        with(binding.btnLogin) {
            setOnClickListener { chooseAccount(LoginProvider.GOOGLE_PLAY) }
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
