package listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import net.garvotec.android.apps.myandroidearnings.R

/**
 * Copies the Crashlytics id [crashlyticsId] to the clipboard (kind 7). (The same as kind 7 of
 * ui.feedback.ClickHandler, the merged listener that is not in the build yet.)
 */
class ActionClickListener(
    private val context: Context,
    private val kind: Int,
    private val crashlyticsId: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        // With no clipboard service nothing is copied and no toast shows.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboard != null) {
            // The label only names the clip for the system; the id is the copied text.
            clipboard.setPrimaryClip(ClipData.newPlainText("Crashlytics ID", crashlyticsId))
            Toast.makeText(context, R.string.crashlytics_id_copied, Toast.LENGTH_LONG).show()
        }
    }
}
