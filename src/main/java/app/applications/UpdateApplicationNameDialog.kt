/*
 * Builds a dialog for renaming the Application passed as the "args.Application" argument. The text
 * field starts with the current appName. Update hands the application and field to a
 * ConfirmClickListener, while Cancel only dismisses. An ApplicationTextWatcher observes edits with
 * a reference to the built dialog.
 */
package app.applications

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import app.billing3.Application
import app.dialog.ConfirmClickListener
import net.garvotec.android.apps.myandroidearnings.R

class UpdateApplicationNameDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        // Throws if the "args.Application" argument is missing; the cast then requires it to be an
        // Application.
        val application = requireNotNull(requireArguments().getParcelable<Parcelable>("args.Application")) {
            "Application not specified as argument"
        } as Application

        // A null root is passed because setView on the builder attaches the view, not inflate.
        val view = layoutInflater.inflate(R.layout.dialog_update_app_name, null)
        val input = view.findViewById<TextInputEditText>(R.id.input).apply {
            setText(application.appName)
        }
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle("Update application name")
            .setView(view)
            .setNegativeButton(android.R.string.cancel) { _, _, -> }
            .setPositiveButton("Update", ConfirmClickListener(this, application, input, 2))
            .create()
        // Registered after create() because the watcher needs the dialog instance; setText above
        // ran before this, so the initial text never reaches the watcher.
        input.addTextChangedListener(ApplicationTextWatcher(this, dialog))
        return dialog
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
