/*
 * Routes each ValueAnimator frame to one of two targets, chosen by kind. Kind 0 writes the
 * animated float into the interpolation of a bottom sheet's shape drawable and redraws it. Any
 * other kind passes the value to a text input layout's W0 through its k method.
 */
package app.sheet;

import app.shape.ShapeDrawable;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimationUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    /**
     * 0 means target must be a BottomSheetBehavior; any other value means it must be a
     * TextInputLayout, otherwise the cast in onAnimationUpdate throws.
     */
    public final int kind;
    public final Object target;

	public AnimationUpdateHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

	@Override
	public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue;
        switch (this.kind) {
            case 0:
                floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ShapeDrawable shapeDrawable = ((BottomSheetBehavior) this.target).i;
                // Does nothing when the sheet has no drawable or it already holds this exact
                // value, so repeated equal frames trigger no redraw.
                if (shapeDrawable != null && shapeDrawable.drawableState.interpolation != floatValue) {
                    shapeDrawable.drawableState.interpolation = floatValue;
                    // Sets dirty before invalidateSelf so that the redraw it schedules runs with
                    // the change already flagged.
                    shapeDrawable.dirty = true;
                    shapeDrawable.invalidateSelf();
                    return;
                }
                return;
            default:
                floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                textInputLayout.W0.k(Float.valueOf(floatValue));
                return;
        }
    }
}
