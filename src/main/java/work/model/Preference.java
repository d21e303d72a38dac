/*
 * Immutable pair of a String key and an optional Long value, equal to another Preference when
 * i1_2.h accepts both the keys and the values.
 */
package work.model;

import com.google.android.gms.internal.play_billing.i1_2;

public final class Preference {
    public final String key;
    public final Long value;

    public Preference(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Preference)) {
            return false;
        }
        Preference preference = (Preference) obj;
        if (!i1_2.h(this.key, preference.key) || !i1_2.h(this.value, preference.value)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Key hash times 31, plus the value's hash or 0 when value is null; the key is read
        // directly, so hashCode needs a non-null key.
        int hashCode = this.key.hashCode() * 31;
        Long value = this.value;
        return hashCode + (value == null ? 0 : value.hashCode());
    }

    public final String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ')';
    }
}
