package app.entries;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import app.navigation.BackStackEntry;
import app.navigation.Destination;

/** Stand-in: androidx.navigation.NavBackStackEntry.Companion.create, with only that call. */
public final class EntryFactory {
    private EntryFactory() {
    }

    public static BackStackEntry create(Context context, Destination destination, Bundle arguments,
            Lifecycle.State hostLifecycleState, Object viewModelStoreProvider) {
        // Unlike androidx, drops context, lifecycle state and store.
        return new BackStackEntry(destination, arguments);
    }
}
