package app.rating

import android.content.DialogInterface

/** Cancelling the rating dialog (kind 0) or its Close button (kind 1) leaves the rating screen. */
class DialogButtonListener(private val dialog: RatingDialog, private val kind: Int) :
    DialogInterface.OnCancelListener, DialogInterface.OnClickListener {
    /**
     * A cancel and a button click both end in the same dialog.onCancel.
     */
    override fun onCancel(di: DialogInterface) {
        dialog.onCancel(di)
    }

    /**
     * which is ignored: any button given this listener acts as a cancel.
     */
    override fun onClick(di: DialogInterface, which: Int) {
        dialog.onCancel(di)
    }
}
