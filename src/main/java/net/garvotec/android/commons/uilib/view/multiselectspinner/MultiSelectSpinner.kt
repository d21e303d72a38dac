package net.garvotec.android.commons.uilib.view.multiselectspinner

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView

/**
 * A spinner-like field for choosing several of its items (key to label). A tap opens a dialog of
 * check boxes; OK hands the listener whether every item is chosen and the chosen keys, in item
 * order. The field shows "All" or the chosen labels.
 */
class MultiSelectSpinner(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    /**
     * The LinkedHashMap keeps the items in the order given, which is the order of the dialog rows.
     */
    private var items: Map<String, String> = emptyMap()
    /**
     * The field shows labels in this set's order.
     */
    private val selected = LinkedHashSet<String>()
    private var listener: ((Any, Any) -> Any)? = null

    init {
        setOnClickListener { showDialog() }
        // With no items, 0 == 0, so the field shows "All".
        updateText()
    }

    /** New items; all of them start chosen. */
    fun setItems(items: Map<*, *>) {
        @Suppress("UNCHECKED_CAST")
        this.items = LinkedHashMap(items as Map<String, String>)
        selected.clear()
        selected.addAll(this.items.keys)
        updateText()
    }

    /** Chooses the given keys; an empty list chooses every item. */
    fun setSelection(keys: List<*>) {
        selected.clear()
        if (keys.isEmpty()) {
            selected.addAll(items.keys)
        } else {
            // Keys not among the items are dropped; if none match, nothing is chosen and the field
            // is blank.
            keys.forEach { if (it in items) selected.add(it as String) }
        }
        updateText()
    }

    /** The listener gets (allSelected: Boolean, keys: List<String>). */
    fun setOnItemsSelectedListener(listener: ((Any, Any) -> Any)?) {
        this.listener = listener
    }

    private fun showDialog() {
        val keys = items.keys.toList()
        // The dialog edits a copy, so Cancel leaves the choice unchanged.
        val checked = BooleanArray(keys.size) { keys[it] in selected }
        AlertDialog.Builder(context)
            .setMultiChoiceItems(items.values.toTypedArray<CharSequence>(), checked) { _, which, isChecked ->
                checked[which] = isChecked
            }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                selected.clear()
                // Keys are re-added in item order, whatever order they were checked in.
                keys.forEachIndexed { i, key -> if (checked[i]) selected.add(key) }
                updateText()
                // The first argument is true only when every item is checked.
                listener?.invoke(selected.size == keys.size, keys.filter { it in selected })
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun updateText() {
        // An item count equal to the selection size means every item is chosen, and the field
        // shows "All".
        text = if (selected.size == items.size) "All" else selected.mapNotNull { items[it] }.joinToString()
    }
}
