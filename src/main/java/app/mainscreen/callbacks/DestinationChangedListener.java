package app.mainscreen.callbacks;

import drawer.DrawerHelper;

import net.garvotec.android.apps.myandroidearnings.ui.mainscreen.MainActivity;

import navigation.NavDestination;

import app.util.Logger;

/**
 * Switches the drawer indicator and home button as navigation destinations change.
 */
public final class DestinationChangedListener {
    public final MainActivity activity;

    public DestinationChangedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onDestinationChanged(NavDestination destination) {
        String str = destination.name;
        Logger.log("Destination changed to: %s", str);
        MainActivity mainActivity = this.activity;
        // The drawer controls are enabled only for destinations listed in the hidden menu ids.
        boolean contains = mainActivity.hiddenMenuIds.contains(destination.id);
        DrawerHelper drawerHelper = mainActivity.getDrawerHelper();
        // With no drawer helper yet, the change is only logged.
        if (drawerHelper != null) {
            drawerHelper.setDrawerIndicatorEnabled(contains);
            drawerHelper.setHomeButtonEnabled(contains);
        }
    }
}
