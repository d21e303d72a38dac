/*
 * Plain ArrayAdapter that passes its context, item layout resource and list straight to the
 * superclass.
 */
package app.onboarding;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public final class SelectionAdapter extends ArrayAdapter {
    public SelectionAdapter(Context context, int i, List list) {
        super(context, i, list);
    }
}
