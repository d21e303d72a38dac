/*
 * Spinner listener that moves the report to the TimeRange picked from ReportListAdapter by copying
 * the current options with only the time range replaced. Picks are ignored until the view model
 * has finished its first load.
 */
package app.reports.charts;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.internal.play_billing.i1_2;

import app.util.Logger;
import net.garvotec.android.apps.myandroidearnings.data.reports.options.TimeRange;
import net.garvotec.android.apps.myandroidearnings.ui.reports.ReportsActivity;

public final class TimeRangeSelectionListener
    implements AdapterView.OnItemSelectedListener {
  public final ReportListAdapter adapter;
  public final ReportsActivity activity;

  public TimeRangeSelectionListener(
      ReportListAdapter adapter,
      ReportsActivity activity) {
    this.adapter = adapter;
    this.activity = activity;
  }

  @Override
  public final void onItemSelected(
      AdapterView parent, View view, int position, long id) {
    // A position whose item is null is skipped with no update.
    TimeRange timeRange = (TimeRange) adapter.getItem(position);
    if (timeRange != null) {
      Logger.debug(
          "--- Calling time frame update from listener, new time range %s, position: %d,"
              + " id: %d",
          timeRange,
          position,
          id);
      ReportsViewModel viewModel = activity.getViewModel();
      if (viewModel.initialized) {
        ReportOptions reportOptions = viewModel.options;
        if (reportOptions != null) {
          // Mask 29 = 1 + 4 + 8 + 16 leaves the value-2 bit clear, so only the second field,
          // timeRange, takes the new value.
          ReportsViewModel.setOptions$default(
              viewModel,
              ReportOptions.copy$default(reportOptions, null, timeRange, null, null, null, 29),
              false,
              6);
        } else {
          i1_2.m0("options");
          throw null;
        }
      }
    }
  }

  /**
   * Clearing the selection leaves the current options unchanged.
   */
  @Override
  public final void onNothingSelected(AdapterView parent) {}
}
