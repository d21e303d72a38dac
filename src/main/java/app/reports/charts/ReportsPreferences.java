/*
 * Navigation arguments for the reports screen: a TimeRange and a metrics list string. fromBundle
 * rebuilds them from a Bundle and needs both keys with non-null values, otherwise it throws
 * IllegalArgumentException. equals, hashCode and toString use both fields.
 */
package app.reports.charts;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.internal.play_billing.i1_2;

import java.io.Serializable;

import androidx.navigation.NavArgs;
import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange;

public final class ReportsPreferences implements NavArgs {
  public final String metricsList;
  public final TimeRange timeRange;

  /**
   * Only fromBundle ensures metricsList is non-null; a direct caller passing null makes hashCode
   * throw NullPointerException.
   */
  public ReportsPreferences(TimeRange timeRange, String metricsList) {
    i1_2.q(timeRange, "timeRange");
    this.timeRange = timeRange;
    this.metricsList = metricsList;
  }

  public static final ReportsPreferences fromBundle(Bundle bundle) {
    i1_2.q(bundle, "bundle");
    // Setting the class loader lets the bundle unmarshal the TimeRange value stored under
    // "timeRange".
    bundle.setClassLoader(ReportsPreferences.class.getClassLoader());
    // timeRange is checked first, so a bundle lacking both keys reports timeRange as the missing
    // one.
    if (!bundle.containsKey("timeRange")) {
      throw new IllegalArgumentException(
          "Required argument \"timeRange\" is missing and does not have an android:defaultValue");
    }
    // If TimeRange is not Parcelable it must be Serializable, else UnsupportedOperationException;
    // both branches read with bundle.get and a cast, then run the same metricsList checks.
    if (!Parcelable.class.isAssignableFrom(TimeRange.class)) {
      if (Serializable.class.isAssignableFrom(TimeRange.class)) {
        Object obj = bundle.get("timeRange");
        if (obj != null) {
          TimeRange timeRange = (TimeRange) obj;
          // An absent key and a key holding null are separate errors, so each throws its own
          // message.
          if (bundle.containsKey("metricsList")) {
            String string = bundle.getString("metricsList");
            if (string != null) {
              return new ReportsPreferences(timeRange, string);
            }
            throw new IllegalArgumentException(
                "Argument \"metricsList\" is marked as non-null but was passed a null value.");
          }
          throw new IllegalArgumentException(
              "Required argument \"metricsList\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException(
            "Argument \"timeRange\" is marked as non-null but was passed a null value.");
      }
      throw new UnsupportedOperationException(
          TimeRange.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
    }
    TimeRange timeRange = (TimeRange) bundle.get("timeRange");
    if (timeRange == null) {
      throw new IllegalArgumentException(
          "Argument \"timeRange\" is marked as non-null but was passed a null value.");
    }
    if (bundle.containsKey("metricsList")) {
      String string = bundle.getString("metricsList");
      if (string != null) {
        return new ReportsPreferences(timeRange, string);
      }
      throw new IllegalArgumentException(
          "Argument \"metricsList\" is marked as non-null but was passed a null value.");
    }
    throw new IllegalArgumentException(
        "Required argument \"metricsList\" is missing and does not have an android:defaultValue");
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ReportsPreferences)) {
      return false;
    }
    ReportsPreferences reportsPreferences = (ReportsPreferences) obj;
    // timeRange is compared by reference, which equals value equality only when each TimeRange
    // value is one shared instance, as enum constants are.
    return timeRange == reportsPreferences.timeRange
        && i1_2.h(metricsList, reportsPreferences.metricsList);
  }

  @Override
  public final int hashCode() {
    return metricsList.hashCode() + (timeRange.hashCode() * 31);
  }

  @Override
  public final String toString() {
    return "ReportsActivityArgs(timeRange="
        + timeRange
        + ", metricsList="
        + metricsList
        + ")";
  }
}
