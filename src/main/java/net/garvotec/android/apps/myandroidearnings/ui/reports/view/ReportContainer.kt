/*
 * Moves the children declared inside this container in XML into the inner list view of its own
 * inflated layout. After inflation it detaches every child, inflates layout_report_container into
 * itself and binds it. It then re-adds the old children to binding.listView in their original
 * order.
 */
package net.garvotec.android.apps.myandroidearnings.ui.reports.view

import app.ui.binding.FrameViewBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import net.garvotec.android.apps.myandroidearnings.R

class ReportContainer(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    lateinit var binding: FrameViewBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        val oldViews = mutableListOf<Pair<View, LayoutParams>>()
        // Always removing index 0 keeps the original order and empties the container before its
        // own layout is inflated into it.
        while (childCount > 0) {
            val view: View = getChildAt(0)
            val params: LayoutParams = (view.layoutParams as LayoutParams)
            removeViewAt(0)
            oldViews += view to params
        }

        LayoutInflater.from(context).inflate(R.layout.layout_report_container, this)
        binding = FrameViewBinding.bind(this)

        for (pair in oldViews) {
            val oldView = pair.first
            val params = pair.second
            // Only width, height and weight carry over; any other layout parameters of the old
            // view are dropped.
            oldView.layoutParams = LayoutParams(params.width, params.height).apply {
                weight = params.weight
            }
            (binding.listView as LinearLayout).addView(oldView)
        }
    }
}
