/*
 * Parcelable value holding one report's earnings list, chart time range, app map and incognito
 * flag. equals, hashCode and toString cover all four fields, and writeToParcel flattens them in a
 * fixed order, with CREATOR supplied by MultiTypeCreator.
 */
package app.reports.charts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.play_billing.i1_2;

import billing.Earnings;
import app.filter.ChartRange;
import app.filter.MultiTypeCreator;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ReportData implements Parcelable {
  public static final Parcelable.Creator<ReportData> CREATOR = new MultiTypeCreator(4);
  public final Map appsMap;
  public final List earnings;
  public final boolean incognitoMode;
  public final ChartRange timeRange;

  public ReportData(
      List list,
      ChartRange chartRange,
      Map map,
      boolean incognitoMode) {
    i1_2.q(list, "earnings");
    i1_2.q(chartRange, "timeRange");
    i1_2.q(map, "appsMap");
    this.earnings = list;
    this.timeRange = chartRange;
    this.appsMap = map;
    this.incognitoMode = incognitoMode;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ReportData)) {
      return false;
    }
    ReportData reportData = (ReportData) obj;
    return earnings.equals(reportData.earnings)
        && timeRange.equals(reportData.timeRange)
        && appsMap.equals(reportData.appsMap)
        && incognitoMode == reportData.incognitoMode;
  }

  @Override
  public final int hashCode() {
    // Uses the 31-multiplier chain ((earnings*31 + timeRange)*31 + appsMap)*31 + flag hash over
    // the same fields equals compares.
    return Boolean.hashCode(incognitoMode)
        + ((appsMap.hashCode()
                + ((timeRange.hashCode() + (earnings.hashCode() * 31)) * 31))
            * 31);
  }

  @Override
  public final String toString() {
    return "ReportData(earnings="
        + earnings
        + ", timeRange="
        + timeRange
        + ", appsMap="
        + appsMap
        + ", incognitoMode="
        + incognitoMode
        + ")";
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    i1_2.q(parcel, "out");
    // Writes the earnings count, each Earnings, the serialized range, the map size, a key and
    // value string per entry, then the flag as 1 or 0; a reader must follow this order. One
    // earning with appsMap {"p1"->"One"} and incognito off gives 1, earning, range, 1, "p1",
    // "One", 0.
    List list = earnings;
    parcel.writeInt(list.size());
    Iterator it = list.iterator();
    while (it.hasNext()) {
      ((Earnings) it.next()).writeToParcel(parcel, i);
    }
    parcel.writeSerializable(timeRange);
    Map map = appsMap;
    parcel.writeInt(map.size());
    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
      // Keys and values are cast to String, so a map holding other types fails here with
      // ClassCastException.
      parcel.writeString((String) entry.getKey());
      parcel.writeString((String) entry.getValue());
    }
    parcel.writeInt(incognitoMode ? 1 : 0);
  }
}
