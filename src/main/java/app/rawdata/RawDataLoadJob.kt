package app.rawdata

import app.loader.loadRawData

internal class RawDataLoadJob(
  private val fragment: RawDataDetailFragment,
  private val sources: List<DataSource>
) {
  /**
   * Needs the fragment attached; requireContext throws once it is detached.
   */
  suspend operator fun invoke() {
    loadRawData(fragment.requireContext(), sources)
  }
}
