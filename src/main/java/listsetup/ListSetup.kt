package listsetup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The app's usual list: a vertical linear layout with a divider between rows. */
fun RecyclerView.applyDefaultSetup() {
    layoutManager = LinearLayoutManager(context)
    // Adds a decoration on each call, so calling this twice on one list draws two dividers.
    addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
}
