/*
 * Collects dialog settings in public fields, then show turns them into the argument bundle of a
 * new ConfirmDialogFragment and shows it with the given manager and tag. A zero resource id or a
 * null message means the setting is absent, so its key is left out; for example, titleRes 0 gives
 * no ARG_TITLE entry.
 */
package app.dialog;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.i1_2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import revenue.Reporter;

public final class ConfirmDialogBuilder {

    public int titleRes;
    public int messageRes;
    public int positiveRes;
    public int negativeRes;
    public String message;
    public Fragment targetFragment;
    public Integer targetRequestCode;

    /**
     * Only fragments implementing DialogCallback are kept, since the click listener looks for that
     * interface on the target. Any other fragment goes to Reporter.missingCallback instead.
     */
    public final void setTargetFragment(final int requestCode, final Fragment fragment) {
        i1_2.q(fragment, "fragment");
        if (fragment instanceof DialogCallback) {
            this.targetFragment = fragment;
            this.targetRequestCode = requestCode;
        } else {
            String titleKey = ConfirmDialogFragment.ARG_TITLE;
            Reporter.missingCallback(fragment, null);
            throw null;
        }
    }

    public final void show(FragmentManager fragmentManager, String tag) {
        i1_2.q(tag, "tag");
        Bundle args = new Bundle();

        if (titleRes != 0) {
            args.putInt(ConfirmDialogFragment.ARG_TITLE, titleRes);
        }
        if (messageRes != 0) {
            args.putInt(ConfirmDialogFragment.ARG_MESSAGE, messageRes);
        }
        if (positiveRes != 0) {
            args.putInt(ConfirmDialogFragment.ARG_POSITIVE, positiveRes);
        }
        if (negativeRes != 0) {
            args.putInt(ConfirmDialogFragment.ARG_NEGATIVE, negativeRes);
        }
        if (message != null) {
            args.putString("MESSAGE_STR", message);
        }

        final ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
        dialogFragment.setArguments(args);

        if (targetFragment != null) {
            final Integer code = targetRequestCode;
            i1_2.n(code);
            dialogFragment.setTargetFragment(targetFragment, code);
        }

        // The request code is added to the same argument bundle whenever it is set, and
        // ConfirmClickListener reads it back from there.
        final Integer code = targetRequestCode;
        if (code != null) {
            args.putInt(ConfirmDialogFragment.ARG_REQUEST_CODE, code);
        }
        dialogFragment.show(fragmentManager, tag);
    }
}
