/*
 * Moves a view vertically in step with a window insets animation. offset is the start value, and
 * each progress callback interpolates from it toward 0 by the fraction of the first animation
 * whose type mask has bit 8 set.
 */
package app.sheet;

import app.anim.AnimMath;
import app.compat.InsetsAnimationInfo;
import app.compat.InsetsSnapshot;

import android.view.View;
import android.view.WindowInsets;

import java.util.List;

public final class InsetsTranslator {
    /**
     * Start value handed to AnimMath.lerp; the end value is always 0.
     */
    public int offset;
    public int pendingOffset;
    public final View target;
    public WindowInsets windowInsets;
    public final int[] location = new int[2];

	public InsetsTranslator(View view) {
        this.target = view;
    }

	public final void onApplyInsets(InsetsSnapshot insets, List list) {
        // Follow the first running animation whose type mask includes 8.
        for (InsetsAnimationInfo animation : (List<InsetsAnimationInfo>) list) {
            // Stops at the first match, so later animations in the list never override the
            // translation set here.
            if ((animation.impl.typeMask() & 8) != 0) {
                float translationY = AnimMath.lerp(animation.impl.fraction(), this.offset, 0);
                this.target.setTranslationY(translationY);
                return;
            }
        }
    }
}
