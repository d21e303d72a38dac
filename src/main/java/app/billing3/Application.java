/*
 * Parcelable value describing one app: its package id, display name, a last-updated time and the
 * AdNetwork it is tagged with. It can travel inside a Parcel, where writeToParcel produces the
 * layout that the IndexedCreator(25) in CREATOR is paired with. Equality and hashing cover all
 * four fields.
 */
package app.billing3;

import parcel.IndexedCreator;

import model.AdNetwork;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.play_billing.i1_2;

import util.Joiner;

public final class Application implements Parcelable {
    public static final Parcelable.Creator<Application> CREATOR = new IndexedCreator(25);

    public final String packageId;
    public final String appName;
    public final long lastUpdatedOn;
    public final AdNetwork source;

    /**
     * packageId, appName and source go through i1_2.q before assignment; lastUpdatedOn is a
     * primitive long and gets no such step.
     */
    public Application(String packageId, String appName, long lastUpdatedOn, AdNetwork source) {
        i1_2.q(packageId, "packageId");
        i1_2.q(appName, "appName");
        i1_2.q(source, "source");
        this.packageId = packageId;
        this.appName = appName;
        this.lastUpdatedOn = lastUpdatedOn;
        this.source = source;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Application)) {
            return false;
        } else {
            Application application = (Application)other;
            if (!i1_2.h(this.packageId, application.packageId)) {
                return false;
            } else if (!i1_2.h(this.appName, application.appName)) {
                return false;
            } else if (this.lastUpdatedOn != application.lastUpdatedOn) {
                return false;
            } else {
                // source is an enum constant, so an identity comparison is enough here.
                return this.source == application.source;
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.packageId.hashCode() * 31;
        hash = Joiner.hashString(this.appName, hash, 31);
        hash = Joiner.hashLong(this.lastUpdatedOn, hash, 31);
        return this.source.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Application(packageId=" + this.packageId + ", appName=" + this.appName + ", lastUpdatedOn=" + this.lastUpdatedOn + ", source=" + this.source + ")";
    }

    /**
     * Fields are written in a fixed order: packageId, appName, lastUpdatedOn, then source.
     * Whatever reads the parcel must consume them in that same order, so reordering or adding a
     * write here shifts every later read.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        i1_2.q(out, "out");
        out.writeString(this.packageId);
        out.writeString(this.appName);
        out.writeLong(this.lastUpdatedOn);
        // The enum is written by its name, not its ordinal, so the stored value depends on the
        // constant's name rather than its position in AdNetwork.
        out.writeString(this.source.name());
    }
}
