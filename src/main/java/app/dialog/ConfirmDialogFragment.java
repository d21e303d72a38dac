package app.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * The confirm dialog that ConfirmDialogBuilder shows: title, message and up to two buttons from
 * its arguments; the positive button reports the request code to the DialogCallback of the target
 * fragment or of the activity, the negative one reports a dismissal.
 */
public final class ConfirmDialogFragment extends DialogFragment {
    public static final String DEFAULT_TAG = "ConfirmDialog";
    public static final String ARG_TITLE = "TITLE";
    public static final String ARG_MESSAGE = "MESSAGE";
    public static final String ARG_POSITIVE = "POSITIVE";
    public static final String ARG_NEGATIVE = "NEGATIVE";
    public static final String ARG_REQUEST_CODE = "REQUEST_CODE";

    /** The target fragment set by the builder, or null. */
    public Fragment getTarget(boolean unused) {
        return getTargetFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        if (args.containsKey(ARG_TITLE)) {
            builder.setTitle(args.getInt(ARG_TITLE));
        }
        if (args.containsKey(ARG_MESSAGE)) {
            builder.setMessage(args.getInt(ARG_MESSAGE));
        } else if (args.containsKey("MESSAGE_STR")) {
            builder.setMessage(args.getString("MESSAGE_STR"));
        }
        if (args.containsKey(ARG_POSITIVE)) {
            builder.setPositiveButton(args.getInt(ARG_POSITIVE), new ConfirmClickListener(this, args, getActivity(), 0));
        }
        if (args.containsKey(ARG_NEGATIVE)) {
            builder.setNegativeButton(args.getInt(ARG_NEGATIVE), new ConfirmClickListener(this, args, getActivity(), 1));
        }
        return builder.create();
    }
}
