package listeners

import android.annotation.TargetApi
import android.app.ApplicationExitInfo
import android.view.View
import dialogs.PreviewTextBinder
import formatters.ExitReasonFormatter
import net.garvotec.android.commons.appbase.activity.terminationreason.ExitReasonsActivity

/**
 * The OK button of the exit reasons list: shows all the reasons in one text, a dashed line between
 * two. (The same as kind 8 of ui.feedback.ClickHandler, the merged listener that is not in the
 * build yet.)
 */
@TargetApi(30)
class ExitReasonsClickListener(
    private val activity: ExitReasonsActivity,
    private val list: List<ApplicationExitInfo>
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Reasons keep the list's order; the separator goes only between two, not after the last.
        // An empty list shows an empty dialog.
        PreviewTextBinder.show(
            activity,
            "Application Exit Reasons",
            list.joinToString("------------------------------------------\n", transform = ExitReasonFormatter)
        )
    }
}
