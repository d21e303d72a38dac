/*
 * Holds a country selection as a set of strings and carries it across Android parcels. The hash
 * code is the set's own, or 0 when the set is null. writeToParcel writes a presence flag, then the
 * size and each string, and MultiTypeCreator type 1 reads them back in that order into a
 * LinkedHashSet.
 */
package app.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.play_billing.i1_2;

import java.util.Iterator;
import java.util.Set;

public final class AppFilter implements Parcelable {
    /**
     * Type 1 selects the AppFilter branch in MultiTypeCreator, both for reading from a parcel and
     * for array creation.
     */
    public static final Parcelable.Creator<AppFilter> CREATOR = new MultiTypeCreator(1);
    public final Set countries;

    public AppFilter(Set set) {
        this.countries = set;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object other) {
        boolean equals = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppFilter)) {
            return false;
        }
        AppFilter appFilter = (AppFilter) other;
        if (!i1_2.h(this.countries, appFilter.countries)) {
            equals = false;
        }
        return equals;
    }

    public final int hashCode() {
        Set set = this.countries;
        return (set == null) ? 0 : set.hashCode();
    }

    public final String toString() {
        return "CountryFilter(countriesSet=" + this.countries + ")";
    }

    public final void writeToParcel(Parcel out, int flags) {
        i1_2.q(out, "out");
        Set set = this.countries;
        // A null set writes only flag 0 and reads back as null. An empty set writes 1 then 0 and
        // reads back as an empty set, so the two states stay distinct.
        if (set == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(set.size());
            Iterator<String> iterator = set.iterator();
            while (iterator.hasNext()) {
                out.writeString(iterator.next());
            }
        }
    }
}
