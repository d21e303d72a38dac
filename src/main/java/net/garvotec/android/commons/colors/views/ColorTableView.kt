/*
 * Grid of mini floating action buttons, one per palette color, laid out as a vertical stack of
 * horizontal rows. Assigning colors or numberOfColumns removes every child and rebuilds the rows
 * through addColorButtons. Assigning selectedColor walks the view tree and marks the button with
 * the matching color. A tap only invokes onColorSelectedCallback with that button's color; the
 * mark moves only when the caller assigns selectedColor.
 */
package net.garvotec.android.commons.colors.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import net.garvotec.android.commons.colors.R
import util.dpToPx

/**
 * The third argument given to LinearLayout is the default style attribute, and 0 applies none.
 */
class ColorTableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, DEFAULT_INDEX) {

    var numberOfColumns: Int = 5
        set(value) {
            removeAllViews()
            addColorButtons(context, colors, value)
            field = value
        }

    // Default palette, loaded from color resources
    var colors: Array<Int> = arrayOf(
        ContextCompat.getColor(context, 2131100575),
        ContextCompat.getColor(context, 2131100547),
        ContextCompat.getColor(context, 2131100561),
        ContextCompat.getColor(context, 2131100439),
        ContextCompat.getColor(context, 2131100477),
        ContextCompat.getColor(context, 2131100377),
        ContextCompat.getColor(context, 2131100491),
        ContextCompat.getColor(context, 2131100411),
        ContextCompat.getColor(context, 2131100589),
        ContextCompat.getColor(context, 2131100453),
        ContextCompat.getColor(context, 2131100505),
        ContextCompat.getColor(context, 2131100519),
        ContextCompat.getColor(context, 2131100604),
        ContextCompat.getColor(context, 2131100362),
        ContextCompat.getColor(context, 2131100533),
        ContextCompat.getColor(context, 2131100425),
        ContextCompat.getColor(context, 2131100590),
        ContextCompat.getColor(context, 2131100459),
        ContextCompat.getColor(context, 2131100462),
        ContextCompat.getColor(context, 2131100363)
    )
        set(value) {
            removeAllViews()
            // The rebuild likewise takes the incoming array, because the field still holds the old
            // one at this point.
            addColorButtons(context, value, numberOfColumns)
            field = value
        }

    /**
     * The initial value does not run the setter, so no button is marked until selectedColor is
     * assigned.
     */
    var selectedColor: Int = Color.BLACK /* = 0xff000000 */
        set(value) {
            highlightSelectedColor(this, value)
            field = value
        }

    var onColorSelectedCallback: ((color: Int) -> Unit)? = null

    init {
        orientation = VERTICAL
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorTableView, 0, 0)
        try {
            // This assignment runs the setter, which builds the first buttons. That works because
            // colors is already initialized: property initializers run before this init block in
            // declaration order.
            numberOfColumns = typedArray.getInt(R.styleable.ColorTableView_colorTableViewNumberOfColumns, 5)
        } finally {
            typedArray.recycle()
        }
    }

    fun addColorButtons(context: Context, newColor: Array<Int>, numberOfColumns: Int) {
        val margin = 8.dpToPx()
        // The fold's accumulator is the row being filled. At every index divisible by
        // numberOfColumns, the previous row is added to this view and a new row starts. For
        // example, 7 colors in 5 columns give rows of 5 and 2. An empty array returns null, and
        // nothing is added. numberOfColumns must be positive, because 0 makes the modulo throw
        // ArithmeticException.
        newColor.foldIndexed<Int, LinearLayout?>(null) { index: Int, acc: LinearLayout?, color: Int ->
            val llh = if (index % numberOfColumns == 0) {
                acc?.let {
                    addView(it)
                }
                LinearLayout(context)
            } else {
                acc
            }
            // Index 0 always starts a new row, so llh is never null here.
            requireNotNull(llh) { "Internal error" }
            llh.addView(FloatingActionButton(context, null).apply {
                backgroundTintList = ColorStateList.valueOf(color)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(margin, margin, margin, margin)
                }
                size = FloatingActionButton.SIZE_MINI
                setOnClickListener {
                    // Each listener captures its own color value from the fold.
                    onColorSelectedCallback?.invoke(color)
                }
            })
            llh
        }?.also {
            addView(it)
        }
    }

    /**
     * Iterate through views recursively looking for FAB, reset their icon and highlight only the one that has desired color
     */
    @Suppress("SameParameterValue")
    fun highlightSelectedColor(root: LinearLayout, newSelectedColor: Int) {

        // Returns hue, saturation and value, so index 2 is the brightness from 0 to 1.
        fun colorAsHsv(@ColorInt color: Int): FloatArray {
            val hsv = floatArrayOf(0f, 0f, 0f)
            Color.colorToHSV(color, hsv)
            return hsv
        }

        // Rows are LinearLayouts and are searched recursively; views of any other type are
        // ignored.
        for (index in 0 until root.childCount) {
            val view = root.getChildAt(index)
            when (view) {
                is LinearLayout -> highlightSelectedColor(view, newSelectedColor)
                is FloatingActionButton -> {
                    // Buttons are matched by their tint color in the enabled state, with 0 used
                    // when the tint list is missing.
                    if (view.backgroundTintList?.getColorForState(
                            View.ENABLED_STATE_SET,
                            0
                        ) == newSelectedColor
                    ) {
                        view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.selected_color))
                        view.imageTintList = ColorStateList.valueOf(
                            if (colorAsHsv(newSelectedColor)[2] < 0.97f) {
                                Color.WHITE
                            } else {
                                Color.BLACK
                            }
                        )
                    } else {
                        // Clearing the icon on every other button leaves at most one color family
                        // marked.
                        view.setImageDrawable(null)
                    }
                }
            }
        }
    }
}

/**
 * Passed to LinearLayout as the default style attribute.
 */
private const val DEFAULT_INDEX = 0
