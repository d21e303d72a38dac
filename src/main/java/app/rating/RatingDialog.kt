/*
 * Builds the rating dialog from an inflated layout and routes its outcomes to the hosting
 * activity, which must implement RatingHost. onCreateDialog inflates the layout with a themed
 * context, requires four text views and a rating bar, wraps them in a SixViewBinding and hands its
 * header view to a Material alert dialog builder. The positive button has no listener at build
 * time; RatingDialogShowListener gives it SubmitClickHandler once the dialog is shown. Cancelling
 * finishes the host activity.
 */
package app.rating

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.ui.binding.SixViewBinding
import app.theme.ThemeRegistry
import app.ui.views.ViewFinder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.lifecycle.Lifecycle
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.commons.i18n.ui.I18nRatingActivity

class RatingDialog : DialogFragment() {

    companion object {

        const val initialState = 0

    }

    /** The fragment's state as Fragment numbers it: 7 when resumed. */
    val state: Int
        get() = when (lifecycle.currentState) {
            Lifecycle.State.RESUMED -> 7
            Lifecycle.State.STARTED -> 5
            Lifecycle.State.CREATED -> 1
            Lifecycle.State.INITIALIZED -> 0
            // The when covers every Lifecycle.State, so it needs no else branch.
            Lifecycle.State.DESTROYED -> -1
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The Dialog returned by super is discarded; the builder's dialog below is returned
        // instead.
        super.onCreateDialog(savedInstanceState)
        val context = ThemeRegistry.getThemedContext(requireContext())
        // A null parent with attachToRoot false leaves the view detached until the builder's
        // setView places it.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_rating, null, false)

        // every child view of the layout is required
        fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(id))

        // The nullable cast sends a missing ID to missingView, which throws with the resource
        // name; a view of another type throws ClassCastException at the cast instead.
        val text1 = ViewFinder.findChildViewById(dialogView, R.id.rating_text_1) as TextView? ?: missingView(R.id.rating_text_1)
        val text2 = ViewFinder.findChildViewById(dialogView, R.id.rating_text_2) as TextView? ?: missingView(R.id.rating_text_2)
        val text3 = ViewFinder.findChildViewById(dialogView, R.id.rating_text_3) as TextView? ?: missingView(R.id.rating_text_3)
        val text4 = ViewFinder.findChildViewById(dialogView, R.id.rating_text_4) as TextView? ?: missingView(R.id.rating_text_4)
        val ratingBar = ViewFinder.findChildViewById(dialogView, R.id.rating_value) as RatingBar? ?: missingView(R.id.rating_value)
        // The layout's root must be a ConstraintLayout, or this cast throws.
        val root = dialogView as ConstraintLayout
        val binding = SixViewBinding(root, text1, text2, text3, text4, ratingBar, 2)

        ratingBar.setOnRatingBarChangeListener(RatingBarListener(binding))

        val builder = MaterialAlertDialogBuilder(context)
        builder.setView(binding.headerView)

        // With a null listener the button still appears, and because the click handler is set
        // later on the button itself, a click does not trigger AlertDialog's automatic dismiss.
        builder.setPositiveButton(R.string.button_submit, null)
        builder.setOnCancelListener(DialogButtonListener(this, 0))
        builder.setNegativeButton(R.string.close, DialogButtonListener(this, 1))

        val dialog = builder.create()
        
        // Buttons exist only after the dialog is shown, which is why the submit handler is
        // attached in the show listener.
        dialog.setOnShowListener(RatingDialogShowListener(dialog = this, binding = binding))

        return dialog
    }

    /**
     * A null activity also fails the check, so calling this while the fragment is detached throws
     * UnsupportedOperationException.
     */
    fun notifyActivityListener(callback: (RatingHost) -> Unit) {
        val calledActivity: Activity? = activity
        if (calledActivity !is RatingHost) {
            throw UnsupportedOperationException("Calling activity $calledActivity does not implement ${RatingHost::class.java.name}")
        }

        callback(calledActivity)
    }

    /**
     * The host must implement RatingHost and also be an I18nRatingActivity, or the cast below
     * throws.
     */
    override fun onCancel(dialog: DialogInterface) {
        val calledActivity: Activity? = activity
        if (calledActivity !is RatingHost) {
            throw UnsupportedOperationException("Calling activity $calledActivity does not implement ${RatingHost::class.java.name}")
        }

        (calledActivity as I18nRatingActivity).finish()
    }



}
