/*
 * Forwards one value to one setter of a FullScreenMessageView, chosen by the action number fixed
 * at construction. This lets a single Function1 class serve as the callback for the message, icon,
 * icon tint, button label or button tint. invoke casts its argument to the type that setter needs
 * and always returns Unit.
 */
package app.ui2;

import kotlin.Unit;

import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.play_billing.i1_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.garvotec.android.commons.uilib.view.FullScreenMessageView;

public final class FullScreenMessageBinder extends Lambda implements Function1 {
    // selects which property of the view this binder updates
    public final int action;
    public final FullScreenMessageView view;

    public FullScreenMessageBinder(FullScreenMessageView view, int i) {
        super(1);
        this.action = i;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.action;
        FullScreenMessageView fullScreenMessageView = this.view;
        // Actions 0 and 3 expect a String, 1 a Drawable, and 2 a Number whose int value is used.
        // Any value other than 0 to 3 falls to the default and sets the action button tint from a
        // Number. An argument of the wrong type throws ClassCastException at the cast.
        switch (i) {
            case 0:
                i1_2.q((String) obj, "it");
                fullScreenMessageView.setMessage((String) obj);
                return unit;
            case 1:
                i1_2.q((Drawable) obj, "it");
                fullScreenMessageView.setIcon((Drawable) obj);
                return unit;
            case 2:
                fullScreenMessageView.setIconTint(((Number) obj).intValue());
                return unit;
            case 3:
                i1_2.q((String) obj, "it");
                fullScreenMessageView.setActionButtonLabel((String) obj);
                return unit;
            default:
                fullScreenMessageView.setActionButtonTint(((Number) obj).intValue());
                return unit;
        }
    }
}
