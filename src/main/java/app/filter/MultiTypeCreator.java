/*
 * Rebuilds several parcel types with one Parcelable.Creator class, choosing the branch by the type
 * number fixed at construction. The mapping is 0 CountryFilter, 1 AppFilter, 2 ReportOptions, 3
 * ReportType, 4 ReportData, 5 ExtendedFilter, and any other value BasicFilter. createFromParcel
 * reads each type's fields in the exact order its writer put them, and newArray returns a typed
 * array for the same number. Nested values go through their own creators, so case 2 reaches case 1
 * through AppFilter.CREATOR.
 */
package app.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.play_billing.i1_2;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.model.BasicFilter;
import app.model.ExtendedFilter;
import app.reports.charts.ReportData;
import app.reports.charts.ReportOptions;
import app.reports.charts.ReportType;
import billing.Earnings;
import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange;

public final class MultiTypeCreator implements Parcelable.Creator {
    /**
     * Fixed for the life of the creator. Both methods switch on it and must map each number to the
     * same class.
     */
    public final int type;

    public MultiTypeCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Shared loop counter. Every branch returns, so each read starts it at 0.
        int i = 0;
        int size;
        switch (this.type) {
            case 0:
                i1_2.q(parcel, "parcel");
                int mapPresent = parcel.readInt();
                LinkedHashMap<String, String> linkedHashMap = null;
                if (mapPresent != 0) {
                    size = parcel.readInt();
                    linkedHashMap = new LinkedHashMap<>(size);
                    // A negative size from a malformed parcel makes the LinkedHashMap constructor
                    // throw before this loop. Duplicate keys keep the later value, so the map can
                    // end up smaller than size.
                    while (i != size) {
                        linkedHashMap.put(parcel.readString(), parcel.readString());
                        i++;
                    }
                }
                // Example: flag 1, size 2, then "a", "b", "c", "d" gives {a=b, c=d}. Flag 0 gives
                // a null map, not an empty one.
                return new CountryFilter((Map<String, String>) linkedHashMap);
            case 1:
                i1_2.q(parcel, "parcel");
                int setPresent = parcel.readInt();
                LinkedHashSet<String> set = null;
                if (setPresent != 0) {
                    size = parcel.readInt();
                    set = new LinkedHashSet<>(size);
                    while (i != size) {
                        // Repeated strings collapse, so the set may hold fewer than size elements.
                        set.add(parcel.readString());
                        i++;
                    }
                }
                return new AppFilter((Set<String>) set);
            case 2:
                i1_2.q(parcel, "parcel");
                // Fields are read in a fixed order: report type, time range name, options, app
                // filter, country filter. Each read must follow the writer's order exactly.
                ReportType reportType = ReportType.CREATOR.createFromParcel(parcel);
                TimeRange timeRange = TimeRange.valueOf(parcel.readString());
                int optionCount = parcel.readInt();
                final LinkedHashSet options = new LinkedHashSet(optionCount);
                while (i != optionCount) {
                    // Each element is read with ReportOptions' class loader. The LinkedHashSet
                    // keeps parcel order and drops equal duplicates.
                    options.add(parcel.readParcelable(ReportOptions.class.getClassLoader()));
                    ++i;
                }
                // Java evaluates arguments left to right. So the app filter's flag and body are
                // read before the country filter's, as writeToParcel writes them.
                return new ReportOptions(reportType, timeRange, options, (parcel.readInt() == 0) ? null : AppFilter.CREATOR.createFromParcel(parcel), (parcel.readInt() == 0) ? null : CountryFilter.CREATOR.createFromParcel(parcel));
            case 3:
                i1_2.q(parcel, "parcel");
                int firstValue = parcel.readInt();
                int secondValue = parcel.readInt();
                String label = parcel.readString();
                // Any nonzero int reads as true.
                boolean flag = parcel.readInt() != 0;
                ArrayList<TimeRange> ranges = null;
                // Flag 0 leaves ranges null, while flag 1 with count 0 gives an empty list.
                if (parcel.readInt() != 0) {
                    int rangeCount = parcel.readInt();
                    ranges = new ArrayList<TimeRange>(rangeCount);
                    while (i != rangeCount) {
                        ranges.add(TimeRange.valueOf(parcel.readString()));
                        ++i;
                    }
                }
                return new ReportType(firstValue, secondValue, label, flag, ranges);
            case 4:
                i1_2.q(parcel, "parcel");
                int earningsCount = parcel.readInt();
                ArrayList<Earnings> earnings = new ArrayList<>(earningsCount);
                for (int j = 0; j != earningsCount; ++j) {
                    earnings.add(Earnings.CREATOR.createFromParcel(parcel));
                }
                // Read through Java serialization and cast. A stream holding a class that is not a
                // ChartRange fails here with ClassCastException.
                ChartRange chartRange = (ChartRange) parcel.readSerializable();
                int entryCount = parcel.readInt();
                AbstractMap entries = (AbstractMap) new LinkedHashMap<String, String>(entryCount);
                for (int k = 0; k != entryCount; ++k) {
                    entries.put(parcel.readString(), parcel.readString());
                }
                // The final int, read after the map, becomes the boolean argument, and nonzero
                // means true.
                return new ReportData((List<Earnings>) earnings, chartRange, (Map<String, String>) entries, parcel.readInt() != 0);
            case 5:
                i1_2.q(parcel, "parcel");
                int firstParam = parcel.readInt();
                int secondParam = parcel.readInt();
                int filterCount = parcel.readInt();
                // A negative count throws NegativeArraySizeException here.
                BasicFilter[] filters = new BasicFilter[filterCount];
                while (i != filterCount) {
                    ((Object[]) filters)[i] = BasicFilter.CREATOR.createFromParcel(parcel);
                    ++i;
                }
                // Seven strings follow the filters and are taken in argument order, left to right.
                return new ExtendedFilter(firstParam, secondParam, filters, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            default:
                i1_2.q(parcel, "parcel");
                // Any type outside 0 to 5 lands here and reads four strings.
                return new BasicFilter(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }
    }

    @Override
    public final Object[] newArray(int length) {
        // Must mirror the createFromParcel switch, including the default that falls back to
        // BasicFilter.
        switch (this.type) {
            case 0:
                return new CountryFilter[length];
            case 1:
                return new AppFilter[length];
            case 2:
                return new ReportOptions[length];
            case 3:
                return new ReportType[length];
            case 4:
                return new ReportData[length];
            case 5:
                return new ExtendedFilter[length];
            default:
                return new BasicFilter[length];
        }
    }
}
