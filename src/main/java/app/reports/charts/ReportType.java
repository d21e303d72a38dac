/*
 * Describes one kind of report: an id, a string resource for its name, a fragmentClassName string,
 * a paid flag and an optional list of allowed time ranges. It gives its label from the name
 * resource, compares and hashes by all five fields, and writes itself to a Parcel, which
 * ReportOptions.writeToParcel calls to embed it ahead of its own fields.
 */
package app.reports.charts;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.play_billing.i1_2;

import app.filter.MultiTypeCreator;

import text.Joiner;

import util.StringFormat;

import java.util.Iterator;
import java.util.List;

import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange;

public final class ReportType implements Labelled, Parcelable {

    public static final Parcelable.Creator<ReportType> CREATOR = new MultiTypeCreator(3);

    public final int id;
    public final int reportName;
    public final String fragmentClassName;
    public final boolean paidReport;
    /**
     * May be null; equals, hashCode and writeToParcel each treat that case separately.
     */
    public final List limitTimeRangesTo;

    public ReportType(int id, int reportName, String fragmentClassName, boolean paidReport, List limitTimeRangesTo) {
        i1_2.q(fragmentClassName, "fragmentClassName");
        this.id = id;
        this.reportName = reportName;
        this.fragmentClassName = fragmentClassName;
        this.paidReport = paidReport;
        this.limitTimeRangesTo = limitTimeRangesTo;
    }

    @Override
    public CharSequence getLabel(Context context) {
        i1_2.q(context, "context");
        // reportName is a string resource id, so the label follows the current locale.
        String string = context.getString(this.reportName);
        i1_2.p(string, "getString(...)");
        return string;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReportType)) {
            return false;
        }
        ReportType reportType = (ReportType) other;
        if (this.id != reportType.id || this.reportName != reportType.reportName || !i1_2.h(this.fragmentClassName, reportType.fragmentClassName) || this.paidReport != reportType.paidReport || !i1_2.h(this.limitTimeRangesTo, reportType.limitTimeRangesTo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // reportName and then fragmentClassName are folded onto the hash of id by the two combine
        // helpers, each given 31; paidReport and the list are added after in the same
        // multiply-by-31 pattern, with a null list adding 0.
        int iCombine = StringFormat.combine(this.reportName, Integer.hashCode(this.id) * 31, 31);
        int iCombine2 = Joiner.combine(this.fragmentClassName, iCombine, 31);
        int iHashCode = (Boolean.hashCode(this.paidReport) + iCombine2) * 31;
        List list = this.limitTimeRangesTo;
        return iHashCode + (list == null ? 0 : list.hashCode());
    }

    public String toString() {
        return "ReportConfiguration(id=" + this.id + ", reportName=" + this.reportName + ", fragmentClassName=" + this.fragmentClassName + ", paidReport=" + this.paidReport + ", limitTimeRangesTo=" + this.limitTimeRangesTo + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        i1_2.q(out, "out");
        out.writeInt(this.id);
        out.writeInt(this.reportName);
        out.writeString(this.fragmentClassName);
        // The boolean goes out as an int, 1 for true and 0 for false.
        out.writeInt(this.paidReport ? 1 : 0);
        List list = this.limitTimeRangesTo;
        // A null list writes a single 0 and stops; otherwise a 1, the size and each range's enum
        // name follow, so a list of two ranges adds four values after the paid flag.
        if (list == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        out.writeInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            out.writeString(((TimeRange) it.next()).name());
        }
    }

}
