package net.garvotec.android.commons.uilib.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A full-screen message with an action button (a view of the shared ui library); the button runs
 * [actionButtonCallback].
 */
open class FullScreenMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    var actionButtonCallback: (() -> Unit)? = null
}
