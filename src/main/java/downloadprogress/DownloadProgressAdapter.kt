/*
 * Shows report files in a RecyclerView. submit swaps in a new list, getItemCount sizes the list
 * from it, and each bound row gets the file's name on the first line and its status and
 * last-update time on the second.
 */
package downloadprogress

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import entity.EarningsFile

/** One row for each report file: its name, then its status and when that status was set. */
class DownloadProgressAdapter(private val context: Context) : RecyclerView.Adapter<DownloadProgressAdapter.Holder>() {
    private var files: List<EarningsFile> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(android.R.id.text1)
        val status: TextView = view.findViewById(android.R.id.text2)
    }

    /**
     * Keeps the caller's list reference without copying it and redraws every row, because no diff
     * is computed.
     */
    fun submit(files: List<EarningsFile>) {
        this.files = files
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = files.size

    /**
     * Inflates the platform's two-line row, whose text1 and text2 ids are the ones Holder looks
     * up.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val file = files[position]
        holder.name.text = file.fileName
        // For example, status PROCESSED gives "PROCESSED, " followed by the date and time of
        // lastUpdate in the device's format.
        holder.status.text = file.status.name + ", " +
            DateUtils.formatDateTime(context, file.lastUpdate, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
    }
}
