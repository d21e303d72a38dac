/*
 * Adapts drag-helper callbacks to a bottom sheet. Horizontal motion is locked, vertical motion is
 * clamped between the sheet's x() and a range that depends on its flag I, and each new top is
 * forwarded to u. On release a target state is chosen from fling velocity and position and handed
 * to D. tryCaptureView decides whether a touch may start a drag, using the sheet's L, a0, Y and
 * the views held in its V and U references.
 */
package app.sheet;

import app.drag.DragCallback;
import app.math.RangeUtils;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;

public final class SheetDragCallback extends DragCallback {
    public final BottomSheetBehavior sheetBehavior;

	public SheetDragCallback(BottomSheetBehavior bottomSheetBehavior) {
        this.sheetBehavior = bottomSheetBehavior;
    }

	@Override
	public final int clampViewPositionHorizontal(View view, int i) {
        // Returning the current left for any proposed x makes horizontal drags a no-op.
        return view.getLeft();
    }

	@Override
	public final int clampViewPositionVertical(View view, int i) {
        return RangeUtils.clamp(i, this.sheetBehavior.x(), getViewVerticalDragRange());
    }

	@Override
	public final int getViewVerticalDragRange() {
        BottomSheetBehavior bottomSheetBehavior = this.sheetBehavior;
        if (bottomSheetBehavior.I) {
            return bottomSheetBehavior.T;
        }
        return bottomSheetBehavior.G;
    }

	@Override
	public final void onViewDragStateChanged(int i) {
        // Only drag state 1 combined with flag K reaches B(1); every other state change is
        // ignored.
        if (i == 1 && this.sheetBehavior.K) {
            this.sheetBehavior.B(1);
        }
    }

	@Override
	public final void onViewPositionChanged(View view, int i, int i2) {
        this.sheetBehavior.u(i2);
    }

	@Override
	public final void onViewReleased(View view, float f, float f2) {
        // Default target is 6; each branch below keeps it or replaces it with 3, 4 or 5 before the
        // single D call at the end.
        int i = 6;
        BottomSheetBehavior bottomSheetBehavior = this.sheetBehavior;
        // A negative f2 (upward velocity) gives 3 when b is set, or when the top is at or above E;
        // otherwise 6 is kept.
        if (!(f2 < 0.0f)) {
            if (bottomSheetBehavior.I && bottomSheetBehavior.C(view, f2)) {
                // A vertical-dominant downward fling faster than d gives 5. Otherwise the release
                // point decides: past the midpoint of x() and T it gives 5, else it gives 3 when b
                // is set or the top is nearer x() than E.
                if (!(Math.abs(f) < Math.abs(f2)) || !(f2 > bottomSheetBehavior.d)) {
                    if (view.getTop() <= (bottomSheetBehavior.x() + bottomSheetBehavior.T) / 2) {
                        if (bottomSheetBehavior.b || Math.abs(view.getTop() - bottomSheetBehavior.x()) < Math.abs(view.getTop() - bottomSheetBehavior.E)) {
                            i = 3;
                        }
                    } else {
                        i = 5;
                    }
                } else {
                    i = 5;
                }
            } else if (f2 != 0.0f && !(Math.abs(f) > Math.abs(f2))) {
                int top;
                // Ties go to 4: with E=400 and G=800, a top of 600 is 200 from each and yields 4.
                if (bottomSheetBehavior.b || Math.abs((top = view.getTop()) - bottomSheetBehavior.E) >= Math.abs(top - bottomSheetBehavior.G)) {
                    i = 4;
                }
            } else {
                // With no vertical velocity, or horizontal velocity dominant, only position
                // counts. For example, with b false, E=400, G=800: top 650 is 250 from E and 150
                // from G, giving 4, while top 500 is 100 from E and 300 from G, keeping 6.
                int top = view.getTop();
                if (bottomSheetBehavior.b) {
                    if (Math.abs(top - bottomSheetBehavior.D) < Math.abs(top - bottomSheetBehavior.G)) {
                        i = 3;
                    } else {
                        i = 4;
                    }
                } else {
                    int middleOffset = bottomSheetBehavior.E;
                    if (top < middleOffset) {
                        if (top < Math.abs(top - bottomSheetBehavior.G)) {
                            i = 3;
                        }
                    } else if (Math.abs(top - middleOffset) >= Math.abs(top - bottomSheetBehavior.G)) {
                        i = 4;
                    }
                }
            }
        } else if (!bottomSheetBehavior.b) {
            int top = view.getTop();
            if (top <= bottomSheetBehavior.E) {
                i = 3;
            }
        } else {
            i = 3;
        }
        bottomSheetBehavior.D(i, view, true);
    }

	@Override
	public final boolean tryCaptureView(View view, int i) {
        BottomSheetBehavior bottomSheetBehavior = this.sheetBehavior;
        boolean z = false;
        // No capture while L is 1 or a0 is set.
        if (bottomSheetBehavior.L == 1) {
            return false;
        }
        if (bottomSheetBehavior.a0) {
            return false;
        }
        // When L is 3 and pointer i is Y, a child held in V that can still scroll up keeps the
        // gesture, so the sheet is not captured.
        if (bottomSheetBehavior.L == 3 && bottomSheetBehavior.Y == i) {
            Reference reference = bottomSheetBehavior.V;
            View scrollingChild;
            if (reference != null) {
                scrollingChild = (View) reference.get();
            } else {
                scrollingChild = null;
            }
            if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                return false;
            }
        }
        // Otherwise capture succeeds only for the exact view held in U; a null U refuses every
        // view.
        if (bottomSheetBehavior.U != null) {
            z = bottomSheetBehavior.U.get() == view;
        }
        return z;
    }
}
