/*
 * Check-change listener shared by two switches on the reports screen; listenerType picks which
 * metric the new checked state toggles in the activity's view model.
 */
package app.reports.charts;

import android.widget.CompoundButton;

import com.google.android.gms.internal.play_billing.i1_2;

import app.reports.revenue.MetricKind;
import app.reports.revenue.MetricType;
import net.garvotec.android.apps.myandroidearnings.ui.reports.ReportsActivity;

public final class ReportsCheckedListener
    implements CompoundButton.OnCheckedChangeListener {
  public final int listenerType;
  public final ReportsActivity activity;

  public ReportsCheckedListener(ReportsActivity reportsActivity, int i) {
    this.listenerType = i;
    this.activity = reportsActivity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    int i = this.listenerType;
    ReportsActivity reportsActivity = this.activity;
    // Type 0 toggles MetricType.ADMOB; every other value toggles MetricKind.GOOGLE_PLAY, so an
    // unexpected type still acts on that metric.
    switch (i) {
      case 0:
        {
          int flag = ReportsActivity.defaultFlag;
          i1_2.q(reportsActivity, "this$0");
          ReportsViewModel viewModel = reportsActivity.getViewModel();
          viewModel.toggleMetric(MetricType.ADMOB, isChecked);
          return;
        }
      default:
        {
          int flag = ReportsActivity.defaultFlag;
          i1_2.q(reportsActivity, "this$0");
          ReportsViewModel viewModel = reportsActivity.getViewModel();
          viewModel.toggleMetric(MetricKind.GOOGLE_PLAY, isChecked);
          return;
        }
    }
  }
}
