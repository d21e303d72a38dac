/*
 * Holds two ints, a BasicFilter array and seven strings, and flattens them into one Parcel. Each
 * nested filter writes its fields inline rather than as a separate parcelable, so the reading side
 * sees one flat stream.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.MultiTypeCreator;

/**
 * Two ints, an array of BasicFilter and seven strings that travel in a parcel (read back by
 * MultiTypeCreator type 5).
 */
public final class ExtendedFilter implements Parcelable {
    public static final Parcelable.Creator<ExtendedFilter> CREATOR = new MultiTypeCreator(5);
    public final int first;
    public final int second;
    public final BasicFilter[] filters;
    public final String[] strings;

    public ExtendedFilter(int first, int second, BasicFilter[] filters, String s1, String s2, String s3, String s4, String s5, String s6, String s7) {
        this.first = first;
        this.second = second;
        this.filters = filters;
        // The seven strings keep their argument order, which is also the order writeToParcel
        // writes them in.
        this.strings = new String[]{s1, s2, s3, s4, s5, s6, s7};
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(first);
        out.writeInt(second);
        // The count comes before the filters so a reader knows how many four-string groups follow.
        out.writeInt(filters.length);
        for (BasicFilter filter : filters) {
            filter.writeToParcel(out, flags);
        }
        for (String s : strings) {
            out.writeString(s);
        }
    }
}
