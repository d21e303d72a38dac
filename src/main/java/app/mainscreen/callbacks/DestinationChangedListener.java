/*
 * Logs each new navigation destination by display name and turns the action bar's up arrow and
 * home button on exactly when the destination id is in the activity's hiddenMenuIds, off
 * otherwise. The NavController callback delegates to the one-argument overload, which
 * StartupRateCoroutine's lambda also calls directly.
 */
package app.mainscreen.callbacks;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.navigation.NavController;

import net.garvotec.android.apps.myandroidearnings.ui.mainscreen.MainActivity;

import androidx.navigation.NavDestination;

import app.util.Logger;

/**
 * Switches the action bar's up arrow and home button as navigation destinations change.
 */
public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public DestinationChangedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // Controller and arguments are not needed; only the destination decides.
        onDestinationChanged(destination);
    }

    public final void onDestinationChanged(NavDestination destination) {
        String str = destination.getDisplayName();
        Logger.log("Destination changed to: %s", str);
        MainActivity mainActivity = this.activity;
        // Ids in hiddenMenuIds get the up arrow and home button; all others lose them, so moving
        // to any other destination turns them off again.
        boolean contains = mainActivity.hiddenMenuIds.contains(destination.getId());
        ActionBar drawerHelper = mainActivity.getSupportActionBar();
        // With no action bar, the change is only logged.
        if (drawerHelper != null) {
            drawerHelper.setDisplayHomeAsUpEnabled(contains);
            drawerHelper.setHomeButtonEnabled(contains);
        }
    }
}
