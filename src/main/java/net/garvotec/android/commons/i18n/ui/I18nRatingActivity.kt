/*
 * Hosts the rating flow. It gets a RatingViewModel, observes its submit result and turns each
 * state into UI. While nothing has been sent it shows the rating dialog; on success or error it
 * shows a toast and finishes. It keeps the shown dialog in a field so that onDestroy can dismiss
 * it.
 */
package net.garvotec.android.commons.i18n.ui

import android.os.Bundle
import android.widget.Toast
import base.Widget
import app.rating.RatingDialog
import app.rating.RatingFactoryProvider
import livedata.DeltaCalculator
import app.rating.RatingHost
import app.rating.RatingSubmitResult
import app.rating.RatingViewModel
import app.util.Logger
import net.garvotec.android.apps.myandroidearnings.R
import viewmodel.ViewModelHelper

class I18nRatingActivity : Widget(), RatingHost {

    lateinit var viewModel: RatingViewModel

    companion object {

        @JvmStatic
        fun dismissDialog(activity: I18nRatingActivity, dialog: RatingDialog?) {

            // Only dialogs whose state is at least 7 are dismissed. Any throwable from dismissing
            // is logged and not rethrown, so onDestroy still returns.
            if (dialog != null && dialog.state >= 7) {
                try {
                    dialog.dismissNow()
                    // The field is cleared, so a later call for the same dialog passes null and
                    // does nothing.
                    activity.dialog = null
                } catch (t: Throwable) {
                    Logger .error(t, "Error while dismissing dialog")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super .onCreate(savedInstanceState)
        super .setTitle("")

        this .viewModel = ViewModelHelper .get(this, RatingViewModel::class .java, RatingFactoryProvider(13, this))
        // render is called with each result that observeChanges delivers from viewModel.result for
        // this activity.
        DeltaCalculator .observeChanges(viewModel.result, this) { s -> render(s) }
    }

    /**
     * Holds only a dialog this activity showed itself, and is set back to null once that dialog is
     * dismissed.
     */
    private var dialog: RatingDialog? = null

    /**
     * Before the rating is sent, the rating dialog is shown (once); the server's answer is shown
     * and ends the screen.
     */
    private fun render(state: RatingSubmitResult) {
        when (state) {
            // If a fragment tagged "rating" already exists, no second dialog is added, even when
            // NOT_SUBMITTED arrives again.
            RatingSubmitResult.NOT_SUBMITTED -> if (supportFragmentManager.findFragmentByTag("rating") == null) {
                dialog = RatingDialog().also { it.show(supportFragmentManager, "rating") }
            }
            // Nothing changes on screen while the rating is being sent.
            RatingSubmitResult.SUBMITTING -> Unit
            RatingSubmitResult.SUCCESS -> {
                Toast.makeText(this, R.string.i18n_rating_success, Toast.LENGTH_LONG).show()
                finish()
            }
            RatingSubmitResult.ERROR -> {
                Toast.makeText(this, R.string.i18n_rating_error, Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    override fun onDestroy() {
        super .onDestroy()
        // Runs after super.onDestroy.
        dismissDialog(this, dialog)
    }
}
