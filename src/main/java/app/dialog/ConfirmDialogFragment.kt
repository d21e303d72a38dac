package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import revenue.Reporter

/**
 * A confirmation dialog built by [ConfirmDialogBuilder] from its arguments: title, message (a
 * string resource, or the text under "MESSAGE_STR"), positive and negative buttons. The positive
 * button hands the request code to the target fragment's [DialogCallback.onOptionChosen], else the
 * activity's; the negative one calls [DialogCallback.onDismissed].
 */
class ConfirmDialogFragment : DialogFragment() {

    /** The fragment the builder named as target (the page that asked). */
    @Suppress("DEPRECATION")
    fun getTarget(deprecatedApi: Boolean): Fragment? = targetFragment

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val builder = AlertDialog.Builder(requireContext())
        if (args.containsKey(ARG_TITLE)) builder.setTitle(args.getInt(ARG_TITLE))
        if (args.containsKey(ARG_MESSAGE)) builder.setMessage(args.getInt(ARG_MESSAGE))
        // Set after the resource message, a string message wins when both are given.
        args.getString("MESSAGE_STR")?.let { builder.setMessage(it) }
        // Without a positive label the button reads OK; without a request code, 0 is passed.
        builder.setPositiveButton(args.getInt(ARG_POSITIVE, android.R.string.ok)) { _, _ ->
            callback().onOptionChosen(args.getInt(ARG_REQUEST_CODE))
        }
        // With no negative label there is no negative button.
        if (args.containsKey(ARG_NEGATIVE)) {
            builder.setNegativeButton(args.getInt(ARG_NEGATIVE)) { _, _ -> callback().onDismissed() }
        }
        return builder.create()
    }

    /**
     * The target fragment is tried before the host activity.
     */
    private fun callback(): DialogCallback {
        val target = getTarget(true)
        if (target is DialogCallback) return target
        val host = activity
        if (host is DialogCallback) return host
        Reporter.missingCallback(target, host)
        // When neither implements DialogCallback, the case is reported and then the button click
        // throws.
        throw IllegalStateException()
    }

    companion object {
        const val ARG_TITLE = "ConfirmDialogFragment.TITLE"
        const val ARG_MESSAGE = "ConfirmDialogFragment.MESSAGE"
        const val ARG_POSITIVE = "ConfirmDialogFragment.POSITIVE"
        const val ARG_NEGATIVE = "ConfirmDialogFragment.NEGATIVE"
        const val ARG_REQUEST_CODE = "ConfirmDialogFragment.REQUEST_CODE"
        const val DEFAULT_TAG = "ConfirmDialogFragment"
    }
}
