/*
 * Immutable record that gives one generation of a work spec an int system id. Equality needs the
 * same work spec id, generation and system id, and toString prints all three.
 */
package work.model;

import app.text.StringFormat;

import com.google.android.gms.internal.play_billing.i1_2;

public final class SystemIdInfo {
    public final int generation;
    public final int systemId;
    public final String workSpecId;

    /**
     * Arguments come in the order (workSpecId, generation, systemId), which differs from the order
     * the fields are declared in.
     */
    public SystemIdInfo(String workSpecId, int generation, int systemId) {
        i1_2.q(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemIdInfo)) {
            return false;
        }
        SystemIdInfo systemIdInfo = (SystemIdInfo) obj;
        if (!i1_2.h(this.workSpecId, systemIdInfo.workSpecId) || this.generation != systemIdInfo.generation || this.systemId != systemIdInfo.systemId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Passes the work spec id hash times 31 and the generation through StringFormat.mixHash,
        // then adds systemId, since Integer.hashCode returns the int itself.
        return Integer.hashCode(this.systemId) + StringFormat.mixHash(this.generation, this.workSpecId.hashCode() * 31, 31);
    }

    public final String toString() {
        return "SystemIdInfo(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ", systemId=" + this.systemId + ')';
    }
}
