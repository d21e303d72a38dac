/*
 * Loaded state carrying a list of applications, stored as given and not copied.
 */
package app.applications;

import com.google.android.gms.internal.play_billing.i1_2;

import java.util.List;

public final class LoadedState extends ApplicationState {
    public final List applications;

    public LoadedState(List applications) {
        i1_2.q(applications, "applications");
        this.applications = applications;
    }
}
