package app.navigation;

import android.os.Bundle;

/** Stand-in: androidx.navigation.Navigator, with only navigate and getState. */
public abstract class Navigator {
    private NavigatorState state;

    /** The destination navigated to, or null when nothing was navigated. */
    public abstract Destination navigate(Destination destination, Bundle args, NavigationOptions navOptions);

    public NavigatorState getState() {
        // Null before onAttach here, where androidx Navigator throws IllegalStateException when
        // its state is read before attaching.
        return state;
    }

    public void onAttach(NavigatorState state) {
        this.state = state;
    }
}
