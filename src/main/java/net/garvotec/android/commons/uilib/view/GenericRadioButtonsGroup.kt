package net.garvotec.android.commons.uilib.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui2.CheckableRadioGroup

/**
 * A vertical group of checkable views (CheckableRadioGroup) of which at most one is checked, like
 * a RadioGroup; [selectedId] is the id of the checked one, or -1 (View.NO_ID) when none is.
 */
class GenericRadioButtonsGroup(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * This changes only through select or removeAllViews.
     */
    var selectedId: Int = View.NO_ID
        private set

    /**
     * ViewGroup's other addView overloads funnel into this one, so children inflated from XML are
     * covered too.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        if (child is CheckableRadioGroup) {
            // Children are matched by id in select, so each one needs a unique id.
            if (child.id == View.NO_ID) {
                child.id = View.generateViewId()
            }
            // Only a check moves the selection. Unchecking a child leaves selectedId unchanged.
            child.setCheckedChangedListener { _, _ ->
                if (child.isChecked()) select(child.id)
            }
            // A child added already checked takes the selection and unchecks the earlier children.
            if (child.isChecked()) select(child.id)
        }
    }

    /**
     * Only this method resets the selection. Removing one child does not.
     */
    override fun removeAllViews() {
        super.removeAllViews()
        selectedId = View.NO_ID
    }

    /**
     * Checks the child with [id] and unchecks the others.
     */
    fun select(id: Int) {
        selectedId = id
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Children already in the right state are left alone, so the re-entry through the
            // check listener stops after one pass.
            if (child is CheckableRadioGroup && child.isChecked() != (child.id == id)) {
                child.setChecked(child.id == id)
            }
        }
    }
}
