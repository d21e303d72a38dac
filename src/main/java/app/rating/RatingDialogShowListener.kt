package app.rating

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.ui.binding.SixViewBinding

internal class RatingDialogShowListener(
        private val dialog: RatingDialog,
        private val binding: SixViewBinding)
    : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // The cast holds because RatingDialog builds its dialog with MaterialAlertDialogBuilder,
        // whose create() returns an AlertDialog.
        val alertDialog = di as AlertDialog
        // the positive button gets its own click handler once the dialog is shown
        val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // Replacing the listener after show keeps the dialog open on a click, because the builder
        // was given a null listener for this button.
        positiveButton.setOnClickListener(SubmitClickHandler(dialog, 9, binding))
    }

}
