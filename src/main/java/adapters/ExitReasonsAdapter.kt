/*
 * Lists ApplicationExitInfo records in a RecyclerView. Each row inflates the platform's one-line
 * list item and shows what ExitReasonFormatter gives for the record at that position. The list is
 * fixed when the adapter is built, and no code here changes it.
 */
package adapters

import android.annotation.TargetApi
import android.app.ApplicationExitInfo
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import formatters.ExitReasonFormatter

/** One row of text for each process exit reason, in the order the system gives them. */
@TargetApi(30)
class ExitReasonsAdapter(private val reasons: List<ApplicationExitInfo>) :
    RecyclerView.Adapter<ExitReasonsAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Inflating with the parent but attachToRoot false gives the row its layout params and leaves
     * attaching to RecyclerView. The cast holds because the root of simple_list_item_1 is a
     * TextView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = ExitReasonFormatter(reasons[position])
    }

    override fun getItemCount(): Int = reasons.size
}
