/*
 * Navigation argument holder for the dashboard screen with one flag, startLoadingData, read from a
 * Bundle by fromBundle and compared by value.
 */
package app.dashboard.widgets;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.i1_2;

import androidx.navigation.NavArgs;

public final class DashboardFragmentArgs implements NavArgs {

    public final boolean startLoadingData;

    public DashboardFragmentArgs(boolean z) {
        this.startLoadingData = z;
    }

    public static final DashboardFragmentArgs fromBundle(Bundle bundle) {
        i1_2.q(bundle, "bundle");
        bundle.setClassLoader(DashboardFragmentArgs.class.getClassLoader());
        // An absent key yields false, so an empty bundle gives startLoadingData=false rather than
        // an error.
        return new DashboardFragmentArgs(bundle.containsKey("startLoadingData") ? bundle.getBoolean("startLoadingData") : false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof DashboardFragmentArgs) && this.startLoadingData == ((DashboardFragmentArgs) obj).startLoadingData;
    }

    @Override
    public final int hashCode() {
        // Hashes only the flag, matching equals, so equal args share a hash.
        return Boolean.hashCode(this.startLoadingData);
    }

    @Override
    public final String toString() {
        return "DashboardFragmentArgs(startLoadingData=" + this.startLoadingData + ")";
    }
}
