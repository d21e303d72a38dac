/*
 * Immutable name and value pair; only the name goes through i1_2.q in the constructor.
 */
package work.model;

import com.google.android.gms.internal.play_billing.i1_2;

public final class NameValue {
    public final String name;
    public final String value;

    public NameValue(String name, String value) {
        i1_2.q(name, "name");
        this.name = name;
        this.value = value;
    }
}
