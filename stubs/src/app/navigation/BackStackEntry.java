package app.navigation;

import android.os.Bundle;

/** Stand-in: androidx.navigation.NavBackStackEntry, with only its destination and arguments. */
public class BackStackEntry {
    public final Destination destination;
    private final Bundle arguments;

    public BackStackEntry(Destination destination, Bundle arguments) {
        this.destination = destination;
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }
}
