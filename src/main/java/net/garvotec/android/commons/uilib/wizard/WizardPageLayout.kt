package net.garvotec.android.commons.uilib.wizard

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Root layout of a wizard page: a vertical column with the page's title (`android:title`) on top
 * and an indeterminate progress bar under it, shown while the page is working.
 */
class WizardPageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context)
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    init {
        orientation = VERTICAL
        // The array holds only android:title, so index 0 reads it below.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title), defStyleAttr, 0)
        val title = a.getText(0)
        // A TypedArray must be recycled once read. The title is copied out before recycling.
        a.recycle()
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
        titleView.text = title
        // An empty or missing title hides the view, so it takes no space.
        titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        progressBar.isIndeterminate = true
        // INVISIBLE keeps the bar's space, so the content below does not jump when loading starts
        // or stops.
        progressBar.visibility = View.INVISIBLE
        // These are added in the constructor, before any XML children, so page content always
        // comes below the title and the bar.
        addView(titleView, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(progressBar, 1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
        // This follows the same rule as the constructor: an empty title hides the view.
        titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun getTitle(): CharSequence? = titleView.text

    /** Shows the progress bar while the page is working. */
    fun setLoading(loading: Boolean) {
        progressBar.visibility = if (loading) View.VISIBLE else View.INVISIBLE
    }
}
