/*
 * Immutable row of the dependency table, pairing a work spec id with the id of one prerequisite.
 */
package work.model;

import com.google.android.gms.internal.play_billing.i1_2;

public final class Dependency {
    public final String workSpecId;
    public final String prerequisiteId;

    public Dependency(String workSpecId, String prerequisiteId) {
        i1_2.q(prerequisiteId, "prerequisiteId");
        this.workSpecId = workSpecId;
        this.prerequisiteId = prerequisiteId;
    }
}
