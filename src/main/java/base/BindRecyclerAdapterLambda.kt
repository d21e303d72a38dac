package base

import androidx.lifecycle.Observer
import entity.EarningsFile
import net.garvotec.android.apps.myandroidearnings.ui.downloadprogress.DownloadProgressFragment

/** Hands each new list of report files to the download progress screen's adapter. */
class BindRecyclerAdapterLambda(private val fragment: DownloadProgressFragment) : Observer<List<EarningsFile>> {
    override fun onChanged(value: List<EarningsFile>) {
        // Each change passes the whole list, and the adapter gets all of it.
        fragment.recyclerViewAdapter.submit(value)
    }
}
