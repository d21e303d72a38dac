/*
 * Holds four strings as final fields and flattens them into a Parcel for Android's Parcelable
 * mechanism; the shared MultiTypeCreator built with 6 does the reading back.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.filter.MultiTypeCreator;

/**
 * Four strings that travel in a parcel (read back by MultiTypeCreator's default type).
 */
public final class BasicFilter implements Parcelable {
    public static final Parcelable.Creator<BasicFilter> CREATOR = new MultiTypeCreator(6);
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;

    public BasicFilter(String first, String second, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Strings go out first to fourth, and the reading side has to take them in this same
        // order.
        out.writeString(first);
        out.writeString(second);
        out.writeString(third);
        out.writeString(fourth);
    }
}
