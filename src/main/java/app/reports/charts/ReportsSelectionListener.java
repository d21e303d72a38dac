/*
 * Two-argument callback for the reports screen's multi-select lists that turns a selection into
 * new report options. For selectionType 0 the keys are app package ids. It looks each one up in
 * the view model's privateAppsMap and stores the id-to-name pairs in the options. Any other type
 * stores the keys as a set. In both cases selecting everything stores null in place of a filter.
 * The new options are a copy of the current ones with one field replaced, passed to
 * ReportsViewModel.setOptions$default.
 */
package app.reports.charts;

import com.google.android.gms.internal.play_billing.i1_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.filter.AppFilter;
import app.filter.CountryFilter;
import app.function.Merger;
import app.util.Logger;
import collections.CollectionHelpers;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import net.garvotec.android.apps.myandroidearnings.ui.reports.ReportsActivity;

public final class ReportsSelectionListener extends Lambda<Object> implements Merger {
  public final int selectionType;
  public final ReportsActivity activity;

  public ReportsSelectionListener(ReportsActivity reportsActivity, int i) {
    super(2);
    this.selectionType = i;
    this.activity = reportsActivity;
  }

  /**
   * Both cases log the keys first; only the non-zero case waits for the view model's initialized
   * flag, so case 0 acts even before the first load ends.
   */
  public final void onItemsSelected(List list, boolean allSelected) {
    int i = this.selectionType;
    ReportsActivity reportsActivity = this.activity;
    AppFilter appFilter = null;
    switch (i) {
      case 0:
        {
          i1_2.q(list, "keys");
          Logger.debug(
              "Following items selected %s, all=%b",
              CollectionHelpers.joinToString(
                  list, null, null, null, SelectorLambda.IDENTITY_FOURTH, 31),
              Boolean.valueOf(allSelected));
          ReportsViewModel viewModel = reportsActivity.getViewModel();
          ReportOptions reportOptions = viewModel.options;
          if (reportOptions != null) {
            CountryFilter countryFilter = null;
            // With everything selected the filter stays null, so no app restriction is kept.
            if (!allSelected) {
              ArrayList pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
              Iterator it = list.iterator();
              while (it.hasNext()) {
                String key = (String) it.next();
                Map map = viewModel.privateAppsMap;
                if (map == null) {
                  i1_2.m0("privateAppsMap");
                  throw null;
                }
                // Keys ["p1"] with privateAppsMap {p1->"One", p2->"Two"} give {p1->"One"}; an id
                // absent from the map throws IllegalStateException before the options change.
                String appName = (String) map.get(key);
                if (appName == null) {
                  throw new IllegalStateException("Should not ever happen".toString());
                }
                pairs.add(new Pair(key, appName));
              }
              countryFilter =
                  new CountryFilter(MapsKt.toMap(pairs));
            }
            // Mask 15 = 1 + 2 + 4 + 8 leaves the value-16 bit clear, so only the fifth field,
            // countryFilter (the apps map), changes.
            ReportsViewModel.setOptions$default(
                viewModel,
                ReportOptions.copy$default(reportOptions, null, null, null, null, countryFilter, 15),
                false,
                6);
            return;
          }
          i1_2.m0("options");
          throw null;
        }
      default:
        {
          i1_2.q(list, "keys");
          Logger.debug(
              "Following items selected %s, all=%b",
              CollectionHelpers.joinToString(
                  list, null, null, null, SelectorLambda.IDENTITY_FIFTH, 31),
              Boolean.valueOf(allSelected));
          ReportsViewModel viewModel = reportsActivity.getViewModel();
          // Until the first load completes, a selection here is dropped and the options stay as
          // they are.
          if (viewModel.initialized) {
            ReportOptions reportOptions = viewModel.options;
            // The keys pass through toSet, so repeats collapse: ["a","a","b"] becomes {"a","b"}.
            if (reportOptions != null) {
              // Mask 23 = 1 + 2 + 4 + 16 leaves the value-8 bit clear, so only the fourth field,
              // appFilter (the countries set), changes; null is stored when all are selected.
              ReportsViewModel.setOptions$default(
                  viewModel,
                  ReportOptions.copy$default(
                      reportOptions, null, null, null, !allSelected ? new AppFilter(CollectionsKt.toSet(list)) : appFilter, null, 23),
                  false,
                  6);
              return;
            } else {
              i1_2.m0("options");
              throw null;
            }
          }
        }
    }
  }

  /**
   * The first argument must be a Boolean telling whether all items are selected and the second a
   * List of keys; both cases forward them the same way and return Unit.
   */
  @Override
  public final Object merge(Object allSelected, Object keys) {
    Unit unit = Unit.INSTANCE;
    switch (this.selectionType) {
      case 0:
        onItemsSelected((List) keys, ((Boolean) allSelected).booleanValue());
        return unit;
      default:
        onItemsSelected((List) keys, ((Boolean) allSelected).booleanValue());
        return unit;
    }
  }
}
