/*
 * Shows a compound row with an icon, a title and a description. The row is inflated from a layout
 * and filled from XML attributes. Each property is an observable delegate whose handler writes
 * straight into the bound child view, so values set from code and from attributes update the
 * screen the same way.
 */
package net.garvotec.android.commons.iab.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.StatusViewBinding
import net.garvotec.android.commons.iab.R
import kotlin.properties.Delegates.observable

class FeatureView(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs, 0) {

    private val binding: StatusViewBinding

    /**
     * The handler runs on every assignment, not only when the value changes, so reassigning the
     * same text still writes it.
     */
    var title: String by observable("") { _, _, str ->
        binding.titleView.text = str
    }

    var description: String by observable("") { _, _, str ->
        (binding.detailView as TextView).text = str
    }

    var icon: Drawable? by observable<Drawable?>(null) { _, _, drawable ->
        (binding.iconView as ImageView).setImageDrawable(drawable)
    }

    init {
        LayoutInflater .from(context) .inflate(R.layout.view_feature, this)
        // The lambda is called at once. A missing child fails construction with the name of its
        // resource.
        binding = {
            StatusViewBinding(
                this,
                findViewById<ImageView>(R.id.icon) ?: throw missingView(R.id.icon),
                findViewById<TextView>(R.id.title) ?: throw missingView(R.id.title),
                findViewById<TextView>(R.id.description) ?: throw missingView(R.id.description)
            )
        }()

        context.theme .obtainStyledAttributes(attrs, R.styleable.FeatureView, 0, 0) .apply {
            try {
                // Attributes missing from the XML give empty strings and a null icon. Assigning
                // them still runs each handler, so the views are always set.
                title = getString(R.styleable.FeatureView_title) ?: ""
                description = getString(R.styleable.FeatureView_description) ?: ""
                icon = getDrawable(R.styleable.FeatureView_icon)
            } finally {
                // The typed array is recycled even when reading an attribute throws.
                recycle()
            }
        }
    }

    private fun missingView(@IdRes id: Int): NullPointerException
        = NullPointerException("Missing required view with ID: ${{resources}().getResourceName(id)}")
}
