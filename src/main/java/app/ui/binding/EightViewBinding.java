/*
 * Holds eight views under one Widget and is filled by three constructors for three layouts; field
 * names do not follow parameter names, so each constructor's mapping decides where a view ends up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ui.Widget;

public final class EightViewBinding implements Widget {
    public final View secondView;
    public final View rootView;
    public final View firstView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;
    public final View sixthView;
    public final View seventhView;

    /**
     * Here each parameter lands in the field of the same name; the FrameLayout is secondView and
     * rootView is a TextView.
     */
    public EightViewBinding(FrameLayout secondView, TextView rootView, TextView firstView, TextView thirdView, TextView fourthView, TextView fifthView, TextView sixthView, TextView seventhView) {
        this.secondView = secondView;
        this.rootView = rootView;
        this.firstView = firstView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
    }

    /**
     * The first Button is firstView and the second Button is secondView, and the five TextViews go
     * to thirdView through seventhView in order.
     */
    public EightViewBinding(ConstraintLayout rootView, Button firstView, Button rootView2, TextView secondView, TextView thirdView, TextView fourthView, TextView fifthView, TextView sixthView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = rootView2;
        this.thirdView = secondView;
        this.fourthView = thirdView;
        this.fifthView = fourthView;
        this.sixthView = fifthView;
        this.seventhView = sixthView;
    }

    /**
     * The outer ConstraintLayout is rootView; the FrameLayout parameters thirdView and fourthView
     * become secondView and thirdView, the three Guidelines fill fourthView to sixthView, the
     * ConstraintLayout parameter sixthView becomes firstView and the Spinner is seventhView.
     */
    public EightViewBinding(ConstraintLayout rootView, FrameLayout thirdView, Guideline rootView2, Guideline secondView, Guideline thirdView2, FrameLayout fourthView, ConstraintLayout sixthView, Spinner secondView2) {
        this.rootView = rootView;
        this.secondView = thirdView;
        this.fourthView = rootView2;
        this.fifthView = secondView;
        this.sixthView = thirdView2;
        this.thirdView = fourthView;
        this.firstView = sixthView;
        this.seventhView = secondView2;
    }

}
