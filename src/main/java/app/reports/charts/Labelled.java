/*
 * Anything that can supply a user-facing label resolved against a Context.
 */
package app.reports.charts;

import android.content.Context;

public interface Labelled {
    CharSequence getLabel(Context context);
}
