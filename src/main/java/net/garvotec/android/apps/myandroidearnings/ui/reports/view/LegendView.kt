/*
 * Lays out legend entries as a vertical stack of horizontal rows. It rebuilds every child view
 * whenever the column count or the item list is assigned. Both setters pass the incoming value
 * straight to populateRows, which opens rows and calls addItemView for each entry, then pads a
 * short last row with empty entries. Tapping an entry passes its LegendItem to onLegendItemClicked
 * when one is set.
 */
package net.garvotec.android.apps.myandroidearnings.ui.reports.view

import androidx.constraintlayout.widget.ConstraintLayout
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.core.ChartLabelFormatter
import app.function.Transformer
import legend.LegendItem
import net.garvotec.android.apps.myandroidearnings.R
import net.garvotec.android.apps.myandroidearnings.databinding.LegendItemViewBinding

class LegendView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    val inflater: LayoutInflater = LayoutInflater.from(context)

    var numberOfColumns: Int = 2
        set(value) {
            populateRows(value, legendValues)
            field = value
        }

    /**
     * In the layout editor preview the view shows four coloured sample entries with zero values;
     * at runtime the list starts empty.
     */
    var legendValues: List<LegendItem> = if (isInEditMode) {
        listOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW).zip(listOf("Item A", "Item B", "Item C", "Item D"))
                .map {
                    LegendItem(it.first, it.second, 0.0, "CZK", false, null)
                }
    } else {
        emptyList()
    }
        set(value) {
            populateRows(numberOfColumns, value)
            field = value
        }

    var onLegendItemClicked: Transformer? = null

    init {
        orientation = VERTICAL
    }

    /**
     * The entry is inflated without a parent, so its layout params are set by hand. The value text
     * is formatted only when the item's currency is non-blank and stays empty otherwise. A weight
     * of 1 gives every cell an equal share of the row width.
     */
    fun addItemView(item: LegendItem, layout: LinearLayout) {
        val root = inflater.inflate(R.layout.legend_item_view, null, false) as ConstraintLayout
        val binding = LegendItemViewBinding.bind(root)
        binding.legendColor.setBackgroundColor(item.color)
        binding.legendLabel.text = item.label
        binding.legendValue.text = if (item.currency.isNotBlank()) {
            ChartLabelFormatter.formatAmount(context, item.value, item.currency, item.withSymbol)
        } else {
            ""
        }
        root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            this.weight = 1f
        }
        // Filler items get this listener too, so tapping one also reaches the callback.
        root.setOnClickListener { onLegendItemClicked?.transform(item) }
        layout.addView(root)
    }

    /**
     * addBuffer starts at columns, so the first item always opens a row. With 2 columns and 5
     * items it takes the values 2 to 6, and new rows open at 2, 4 and 6, giving three rows. An
     * empty list creates no rows and no fillers, so the lateinit currentRow is never read.
     */
    fun populateRows(columns: Int, items: List<LegendItem>) {
        removeAllViews()
        lateinit var currentRow: LinearLayout
        var addBuffer = columns
        items.forEach { item ->
            if (addBuffer++ % columns == 0) {
                currentRow = LinearLayout(context)
                currentRow.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                addView(currentRow)
            }
            addItemView(item, currentRow)
        }
        val remainder = items.size % columns
        // A part-filled last row gets columns minus remainder fillers: with 3 columns and 4 items
        // the last row gets two.
        for (i in 1..(if (remainder > 0) columns - remainder else 0)) {
            // Fillers give the last row the same number of weighted cells as a full row, so item
            // widths line up across rows.
            val emptyItem = LegendItem.EMPTY
            addItemView(emptyItem, currentRow)
        }
    }

}
