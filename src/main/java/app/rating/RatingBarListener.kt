package app.rating

import android.view.View
import android.widget.RatingBar
import app.ui.binding.SixViewBinding

/** Hides the "not selected" label of the rating dialog once a star is chosen. */
class RatingBarListener(private val binding: SixViewBinding) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // A rating back at 0 does not show the label again; Submit shows it.
        if (rating > 0f) {
            binding.footerView.visibility = View.GONE
        }
    }
}
