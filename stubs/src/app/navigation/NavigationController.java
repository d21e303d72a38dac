package app.navigation;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

/**
 * Stand-in: androidx.navigation.NavController as its navigator state reads it (context, host
 * lifecycle state, view model store of the entries); only those members.
 */
public class NavigationController {
    public Context context;
    public Object entryStore;
    public Lifecycle.State hostLifecycleState = Lifecycle.State.INITIALIZED;

    public Lifecycle.State currentLifecycleState() {
        return hostLifecycleState;
    }
}
