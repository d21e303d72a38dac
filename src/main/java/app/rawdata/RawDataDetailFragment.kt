package app.rawdata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import app.R
import app.binding.viewBinding
import app.databinding.FragmentRawDataDetailLoadedBinding
import app.reports.charts.BaseFragment

/**
 * Shows the details of loaded raw data.
 */
class RawDataDetailFragment : BaseFragment(R.layout.fragment_raw_data_detail_loaded) {
  private val binding: FragmentRawDataDetailLoadedBinding by viewBinding(
    FragmentRawDataDetailLoadedBinding::bind
  )

  override fun getTitle() = "Raw data fragment"

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.filter_menu, menu)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    // Set before the base view is created so the filter menu is requested for this fragment.
    setHasOptionsMenu(true)
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.filter_data -> {
        // Returns true so the selection is treated as handled and not passed on.
        runAction(ShowFilterHandler(this))
        true
      }
      else -> false
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Loading starts only after the view exists, so the handler can rely on the binding.
    runAction(LoadRawDataHandler(this))

  }
}
