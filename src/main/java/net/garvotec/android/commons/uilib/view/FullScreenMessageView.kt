package net.garvotec.android.commons.uilib.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A full-screen message with an action button (a view of the shared ui library); the button runs
 * [actionButtonCallback]. Icon, message and button are stacked in the middle of the view.
 */
open class FullScreenMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * While this is null, taps on the button do nothing.
     */
    var actionButtonCallback: (() -> Unit)? = null

    private val iconView = ImageView(context)
    private val messageView = TextView(context).apply { gravity = Gravity.CENTER }
    /**
     * The callback is read at tap time, so it can be set or replaced after the view is built.
     */
    private val actionButton = Button(context).apply { setOnClickListener { actionButtonCallback?.invoke() } }

    /**
     * Adding in this order stacks the icon, message and button from top to bottom.
     */
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(iconView)
        addView(messageView)
        addView(actionButton)
    }

    var message: String
        get() = messageView.text.toString()
        set(value) { messageView.text = value }

    /**
     * Setting null clears the icon.
     */
    var icon: Drawable?
        get() = iconView.drawable
        set(value) { iconView.setImageDrawable(value) }

    /** The icon's tint colour (ARGB). */
    var iconTint: Int = 0
        set(value) { field = value; iconView.imageTintList = ColorStateList.valueOf(value) }

    /**
     * The label is only text. Setting it has no effect on the callback.
     */
    var actionButtonLabel: String
        get() = actionButton.text.toString()
        set(value) { actionButton.text = value }

    /** The action button's tint colour (ARGB). */
    var actionButtonTint: Int = 0
        set(value) { field = value; actionButton.backgroundTintList = ColorStateList.valueOf(value) }
}
