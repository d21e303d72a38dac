/*
 * Wraps an inflated legend row. bind casts the root to ConstraintLayout and finds the swatch,
 * label and value children by id.
 */
package net.garvotec.android.apps.myandroidearnings.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import net.garvotec.android.apps.myandroidearnings.R

/** View binding of legend_item_view: the colour swatch, the label and the value. */
class LegendItemViewBinding(
    val root: ConstraintLayout,
    val legendColor: View,
    val legendLabel: TextView,
    val legendValue: TextView
) {
    companion object {
        /**
         * If the root is not a ConstraintLayout, the cast throws. An id missing from the layout
         * gives null, which the non-null constructor parameters reject.
         */
        @JvmStatic
        fun bind(root: View): LegendItemViewBinding = LegendItemViewBinding(
            root as ConstraintLayout,
            root.findViewById(R.id.legendColor),
            root.findViewById(R.id.legendLabel),
            root.findViewById(R.id.legendValue)
        )
    }
}
