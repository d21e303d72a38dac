package app.rating

import android.view.View
import app.ui.binding.SixViewBinding

/**
 * The Submit button of [RatingDialog] (kind 9 of ui.feedback.ClickHandler, the merged listener
 * that is not in the build): hands the rating to the hosting activity.
 */
class SubmitClickHandler(private val dialog: RatingDialog, private val kind: Int, private val binding: SixViewBinding) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // The binding goes along so that the lambda reads the stars itself when it runs.
        dialog.notifyActivityListener(SubmitRatingLambda(binding, 15, dialog))
    }
}
