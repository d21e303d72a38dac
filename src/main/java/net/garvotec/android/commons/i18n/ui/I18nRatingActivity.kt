package net.garvotec.android.commons.i18n.ui

import android.os.Bundle
import base.BaseActivity
import dialogs.RatingDialog
import app.dispatch2.ProviderDispatch
import lifecycle.DeltaCalculator
import rating.RatingView
import app.rating.RatingViewModel
import app.util.Logger
import viewmodel.ViewModelHelper

class I18nRatingActivity : BaseActivity(), RatingView {

    private lateinit var viewModel: RatingViewModel

    companion object {

        @JvmStatic
        fun dismissDialog(activity: I18nRatingActivity, dialog: RatingDialog?) {

            // Only dialogs whose state is at least 7 are dismissed; below that, or when null, the
            // dialog is left untouched.
            if (dialog != null && dialog.state >= 7) {
                try {
                    // dismissNow runs synchronously, so it can throw while the activity is being
                    // destroyed; the error is logged, not rethrown.
                    dialog.dismissNow()
                    // The reference is cleared only after a successful dismiss, so a failed one
                    // keeps the dialog field set.
                    activity.dialog = null
                } catch (t: Throwable) {
                    Logger .error(t, "Error while dismissing dialog")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super .onCreate(savedInstanceState)
        // Clears the title so the window shows no label above the rating content.
        super .setTitle("")

        // The ViewModel comes from the helper with a dispatch built from 13 and this activity, so
        // it is scoped to this activity.
        this .viewModel = ViewModelHelper .get(this, RatingViewModel::class .java, ProviderDispatch(13, this))
        DeltaCalculator .observe(viewModel.state, this) { s -> render(s) }
    }

    private var dialog: RatingDialog? = null

    override fun onDestroy() {
        super .onDestroy()
        dismissDialog(this, dialog)
    }
}
