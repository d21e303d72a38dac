/*
 * Makes a span of text clickable, so that a tap passes placeholderName to the Transformer of a
 * ClickHandler. The handler is held only through a SoftReference, so it can be collected. Once it
 * is gone, a tap just invalidates the view and logs a wtf message.
 */
package app.util;

import android.text.style.ClickableSpan;
import android.view.View;

import com.google.android.gms.internal.play_billing.Preconditions;

import java.lang.ref.SoftReference;

public final class PlaceholderLinkSpan extends ClickableSpan {
    public final SoftReference ref;
    public final String placeholderName;

    public PlaceholderLinkSpan(SoftReference softReference, String str) {
        this.ref = softReference;
        this.placeholderName = str;
    }

    @Override
    public final void onClick(View view) {
        Preconditions.checkNotNullParameter(view, "widget");
        // Runs before any lookup, so the widget redraws whether or not a handler is reached.
        view.invalidate();
        SoftReference softReference = this.ref;
        // A null reference returns without logging; only a cleared reference reaches Logger.wtf.
        if (softReference != null) {
            ClickHandler clickHandler = (ClickHandler) softReference.get();
            if (clickHandler != null) {
                String str = this.placeholderName;
                Preconditions.checkNotNullParameter(str, "placeholderName");
                clickHandler.presenter.transform(str);
                return;
            }
            Logger.wtf("Link listener reference is null");
            return;
        }
    }
}
