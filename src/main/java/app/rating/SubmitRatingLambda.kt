package app.rating

import android.view.View
import android.widget.RatingBar
import androidx.lifecycle.viewModelScope
import app.ui.binding.SixViewBinding
import kotlinx.coroutines.launch
import net.garvotec.android.commons.i18n.ui.I18nRatingActivity

/**
 * What Submit does with the host (kind 15 of app.dispatch3.SwitchLambda, whose other kinds are
 * library code that is not in the build): no star shows the "not selected" label and sends
 * nothing; else the dialog closes and the stars are sent.
 */
class SubmitRatingLambda(private val binding: SixViewBinding, private val kind: Int, private val dialog: RatingDialog) :
    (RatingHost) -> Unit {
    override fun invoke(host: RatingHost) {
        // The rating is truncated to an int. A rating of 0.5 becomes 0 and counts as no
        // selection, and 3.5 is submitted as 3.
        val rating = (binding.bottomView as RatingBar).rating.toInt()
        // With no star the dialog stays open and nothing is sent.
        if (rating == 0) {
            binding.footerView.visibility = View.VISIBLE
        } else {
            dialog.dismiss()
            // The host must be an I18nRatingActivity, or this cast throws.
            val viewModel = (host as I18nRatingActivity).viewModel
            // SUBMITTING is set before the submit coroutine is launched.
            viewModel.result.value = RatingSubmitResult.SUBMITTING
            // The submit coroutine runs in viewModelScope, so it outlives the closed dialog and is
            // cancelled only when the view model is cleared.
            viewModel.viewModelScope.launch { RatingSubmitLauncher(viewModel, rating).launch() }
        }
    }
}
