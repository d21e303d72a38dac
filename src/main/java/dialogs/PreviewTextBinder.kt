package dialogs

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Shows a text under a title in a dialog with an OK button. */
object PreviewTextBinder {
    @JvmStatic
    fun show(context: Context, title: String, text: CharSequence) {
        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(text)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
