package ui.feedback;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;
import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * A Snackbar variant whose display timeout follows the system's accessibility settings.
 */
public final class AccessibleSnackbar extends ActionDelegate {

    // Constants for theme attribute lookup
    public static final int[] themeAttrs = {
            2130969682,
            2130969684
    };

    /**
     * Taken from the parent's context and used only by rescheduleTimeout to stretch or drop the
     * timeout.
     */
    public final AccessibilityManager accessibilityManager;

    public boolean paused;

    /**
     * Constructor to initialize the AccessibleSnackbar.
     *
     * @param context          The context to use.
     * @param targetParent     The parent view to attach this snackbar to.
     * @param contentLayout    The content layout of the snackbar.
     * @param wrappedView      The second content layout argument passed to the base class.
     */
    public AccessibleSnackbar(
            Context context,
            ViewGroup targetParent,
            SnackbarContentLayout contentLayout,
            SnackbarContentLayout wrappedView
    ) {
        // The same content layout is passed twice by make.
        super(context, targetParent, contentLayout, wrappedView);
        // Obtain the system's accessibility manager to interact with accessibility services
        Object service = targetParent.getContext().getSystemService("accessibility");
        this.accessibilityManager = (AccessibilityManager) service;
    }

    /**
     * Creates an instance of AccessibleSnackbar, configures it, and returns it.
     *
     * @param view     A view to be used for finding a suitable parent for the snackbar.
     * @param message  The message to display in the snackbar.
     * @param duration Duration for which the snackbar should be displayed.
     * @return Configured AccessibleSnackbar instance.
     */
    public static AccessibleSnackbar make(View view, String message, int duration) {


        // Walk up the hierarchy looking for a CoordinatorLayout or the content FrameLayout,
        // remembering the last FrameLayout seen as a fallback
        ViewGroup currentView = null;
        // A CoordinatorLayout ends the walk at once. The content FrameLayout also ends it. Any
        // other FrameLayout is kept, and a higher one replaces it, so the fallback is the
        // outermost FrameLayout below the root.
        while (true) {
            if (view instanceof CoordinatorLayout) {
                currentView = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    currentView = (ViewGroup) view;
                    break;
                }
                currentView = (ViewGroup) view;
            }
            // Continue traversing up the parent hierarchy
            if (view != null) {
                ViewParent parentView = view.getParent();
                view = (parentView instanceof View) ? (View) parentView : null;
            }
            if (view == null) {
                break;
            }
        }
        // Reached only when no CoordinatorLayout or FrameLayout lies between the view and the
        // root.
        if (currentView == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view."
            );
        }
        // Create the Snackbar's content layout
        Context context = currentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray themeArray = context.obtainStyledAttributes(themeAttrs);
        // A value of -1 means the theme does not define that attribute.
        int bar = themeArray.getResourceId(0, -1);
        int button = themeArray.getResourceId(1, -1);
        themeArray.recycle();

        SnackbarContentLayout contentLayout;
        // Decide if we need the default layout or a fallback one
        if (bar == -1 || button == -1) {
            contentLayout = (SnackbarContentLayout) inflater
                    .inflate(R.layout.design_layout_snackbar_include, currentView, false);
        } else {
            contentLayout = (SnackbarContentLayout) inflater
                    .inflate(R.layout.mtrl_layout_snackbar_include, currentView, false);
        }

        // Create the AccessibleSnackbar instance and configure it
        AccessibleSnackbar snackbar = new AccessibleSnackbar(context, currentView, contentLayout, contentLayout);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(message);
        snackbar.duration = duration;

        return snackbar;
    }


    // Pushes the duration, adjusted for accessibility settings, to the snackbar queue
    public final void rescheduleTimeout() {
        SnackbarQueue snackbarQueue = SnackbarQueue.getInstance();
        int initialTimeout = this.duration;
        // -2 is Snackbar.LENGTH_INDEFINITE. It is kept unchanged and never passed through the
        // accessibility adjustment.
        int timeout = -2;

        if (initialTimeout != -2) {
            timeout = initialTimeout;

            if (Build.VERSION.SDK_INT >= 29) {
                AccessibilityManager accMgr = this.accessibilityManager;
                // Flags for getRecommendedTimeoutMillis: 3 marks text and icons, 4 adds controls
                // when paused is set, so the system may grant a longer time.
                int mask = this.paused ? 4 : 0;
                timeout = accMgr.getRecommendedTimeoutMillis(timeout, mask | 3);

            } else {
                // Before API 29 there is no recommended timeout, so a paused bar under touch
                // exploration becomes indefinite and other durations stay as given.
                if (this.paused && this.accessibilityManager.isTouchExplorationEnabled()) {
                    timeout = -2;
                }
            }

        }
        TransientBarCallback manager = this.managerCallback;
        Object obj = snackbarQueue.lock;
        // Queue state is read and changed only while holding the queue lock.
        synchronized (obj) {
            if (snackbarQueue.isCurrent(manager)) {
                SnackbarEntry current = snackbarQueue.currentEntry;
                current.duration = timeout;
                // Pending timeout messages for this entry are dropped before rescheduling, so the
                // old timer cannot fire after the new duration is set.
                snackbarQueue.handler.removeCallbacksAndMessages(current);
                snackbarQueue.scheduleTimeout(snackbarQueue.currentEntry);

            } else {
                SnackbarEntry next = snackbarQueue.nextEntry;
                // The next entry is reused only when it belongs to this same callback; otherwise
                // it is replaced, so at most one entry waits.
                if (next != null && manager != null && next.callback.get() == manager) {
                    snackbarQueue.nextEntry.duration = timeout;
                } else {
                    snackbarQueue.nextEntry = new SnackbarEntry(timeout, manager);
                }

                SnackbarEntry current = snackbarQueue.currentEntry;
                // When cancelling the current entry succeeds, the next entry stays queued rather
                // than being shown here.
                if ((current != null) && snackbarQueue.cancelEntry(current, 4)) {
                    // Do nothing;
                } else {
                    // With no current entry, or when cancelling fails, the current slot is cleared
                    // so the next entry is shown at once.
                    snackbarQueue.currentEntry = null;
                    snackbarQueue.showNextEntry();
                }
            }
        }
    }
}
