package app.navigation;

import android.os.Bundle;

/** Stand-in: androidx.navigation.NavDestination, with only addInDefaultArgs (addDefaultArguments). */
public class Destination {
    public Bundle defaultArguments;

    /** The destination's default arguments with the given ones laid over them. */
    public Bundle addDefaultArguments(Bundle args) {
        if (args == null && defaultArguments == null) {
            return null;
        }
        Bundle merged = new Bundle();
        if (defaultArguments != null) {
            merged.putAll(defaultArguments);
        }
        if (args != null) {
            merged.putAll(args);
        }
        return merged;
    }
}
