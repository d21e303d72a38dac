package rating;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import about.AppInfo;

/**
 * The app's side of the rate prompt: what the feedback email needs (the activity to start it
 * from, the app's name, whether this is a debug build).
 */
public final class RatingClickListener {
    public final Context context;
    public final AppInfo appInfo;
    public final boolean debug;

    public RatingClickListener(Context context, AppInfo appInfo) {
        this.context = context;
        this.appInfo = appInfo;
        // FLAG_DEBUGGABLE is set only for debuggable builds; it is read once, when the listener is
        // made.
        this.debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
