/*
 * Builds an alert dialog on a themed context that offers a subscription, a free trial or closing.
 * Both action buttons use TrialDialogClickListener, and the index passed to each tells them apart.
 */
package trial

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.theme.ThemeRegistry

class FreeTrialDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = ThemeRegistry.getThemedContext(requireContext())
        val builder = AlertDialog.Builder(context)
        builder.setTitle(2131952103)
        // The message is two string resources joined by a blank line.
        var sb = StringBuilder()
        sb.append(getString(2131952101))
        sb.append("\n\n")
        sb.append(getString(2131952102))
        builder.setMessage(sb.toString())
        builder.setPositiveButton(2131951789, TrialDialogClickListener(this, 0))
        builder.setNeutralButton(
            "Free trial",
            TrialDialogClickListener(this, 1)
        )
        // The negative button has no listener, so it only closes the dialog.
        builder.setNegativeButton(2131951822, null)
        return builder.create()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
