package app.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.play_billing.i1_2;

import java.util.Iterator;
import java.util.Map;

/**
 * The apps chosen in the reports' apps selection: app id to app name. A null map, like no filter,
 * keeps every app.
 */
public final class CountryFilter implements Parcelable {
    /**
     * Creator type 0 reads exactly the flag, size and key/value strings that writeToParcel writes.
     */
    public static final Parcelable.Creator<CountryFilter> CREATOR = new MultiTypeCreator(0);
    public final Map<String, String> countries;

    public CountryFilter(Map<String, String> map) {
        this.countries = map;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CountryFilter)) {
            return false;
        }
        return i1_2.h(this.countries, ((CountryFilter) other).countries);
    }

    public final int hashCode() {
        Map map = this.countries;
        // Equal filters hash equal; a null map hashes to 0.
        return (map == null) ? 0 : map.hashCode();
    }

    public final String toString() {
        return "CountryFilter(countries=" + this.countries + ")";
    }

    public final void writeToParcel(Parcel out, int flags) {
        i1_2.q(out, "out");
        Map<String, String> map = this.countries;
        // Flag 0 stands for a null map; flag 1 is followed by the size and the pairs. The creator
        // must read this same layout.
        if (map == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(map.size());
            // Each entry is written as its key then its value, so a map of n entries writes 2n
            // strings after the size.
            Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                out.writeString(entry.getKey());
                out.writeString(entry.getValue());
            }
        }
    }
}
