/*
 * Pairs the list of widgets to render with a map from widget tag to its state, as the binding code
 * reads it, with value equality and hashing over both.
 */
package app.dashboard.widgets;

import com.google.android.gms.internal.play_billing.i1_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WidgetsData {
    public final List listOfWidgets;
    public final Map widgetData;

    public WidgetsData(List list, Map map) {
        this.listOfWidgets = list;
        this.widgetData = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetsData)) {
            return false;
        }
        WidgetsData widgetsData = (WidgetsData) obj;
        return i1_2.h(this.listOfWidgets, widgetsData.listOfWidgets) && i1_2.h(this.widgetData, widgetsData.widgetData);
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the list hash plus the map hash, so a list hash of 2 and a map hash of
        // 5 give 67; a null field makes this throw NullPointerException.
        return this.widgetData.hashCode() + (this.listOfWidgets.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Data(" + ("listOfWidgets=" + this.listOfWidgets) + ", " + ("widgetData=" + this.widgetData) + ")";
    }
}
