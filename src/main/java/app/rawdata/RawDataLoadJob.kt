/*
 * Runs a CSV export of a list of Earnings as a suspending body from a CoroutineScope to a Uri.
 */
package app.rawdata

import android.net.Uri
import billing.Earnings
import export.CsvExporter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

internal class RawDataLoadJob(
  private val fragment: RawDataDetailFragment,
  private val sources: List<Earnings>,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Uri {
  override suspend operator fun invoke(scope: CoroutineScope): Uri {
    // The current continuation goes to exportCsv, which returns either the Uri or
    // COROUTINE_SUSPENDED and then resumes it later; requireContext throws if the fragment is
    // detached.
    return suspendCoroutineUninterceptedOrReturn<Uri> { CsvExporter.exportCsv(fragment.requireContext(), sources, it) }
  }
}
