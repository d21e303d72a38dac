/*
 * Hosts a raw-data screen inside a report fragment, with a filter entry in the options menu. Both
 * paths hand work to RawDataDetailHandler through runOnLifecycle: onViewCreated passes the
 * argument 1, and picking the filter item passes 0.
 */
package app.rawdata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import app.reports.charts.ReportData

import app.ui.binding.RecyclerOnlyBinding as FragmentRawDataDetailLoadedBinding
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.apps.myandroidearnings.ui.reports.AbstractReportFragment

/**
 * Shows the details of loaded raw data.
 */
class RawDataDetailFragment : AbstractReportFragment(R.layout.fragment_raw_data_detail_loaded) {
  val binding: FragmentRawDataDetailLoadedBinding by viewBinding(
    FragmentRawDataDetailLoadedBinding::bind
  )

  override fun getTitle() = "Raw data fragment"

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.filter_menu, menu)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    // Must be set before the menu is built, or Android never calls onCreateOptionsMenu and the
    // filter item does not appear.
    setHasOptionsMenu(true)
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Returning true marks the filter item as handled; any other id returns false so other
    // handlers still get the event.
    return when (item.itemId) {
      R.id.filter_data -> {
        // The handler is cast to a (ReportData) -> Unit callback, the shape runOnLifecycle is
        // given here.
        runOnLifecycle(RawDataDetailHandler(this, 0) as (ReportData) -> Unit)
        true
      }
      else -> false
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Runs once the view exists, so the handler can reach the binding.
    runOnLifecycle(RawDataDetailHandler(this, 1) as (ReportData) -> Unit)

  }
}
