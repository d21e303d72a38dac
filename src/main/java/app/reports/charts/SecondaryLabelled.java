/*
 * A labelled item that also supplies a second label resolved against a Context.
 */
package app.reports.charts;

import android.content.Context;

public interface SecondaryLabelled extends Labelled {
    CharSequence getSecondaryLabel(Context context);
}
