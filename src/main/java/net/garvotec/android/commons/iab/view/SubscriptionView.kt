/*
 * Shows one subscription option as a checkable row. It inflates its layout, binds every child by
 * ID and exposes observable properties. Each property's handler writes text into the bound views
 * and shows or hides the related tags and spacers. Discount, title, period, price and trial come
 * from XML attributes. The active state, auto-renewal and next charge time are only set from code.
 * Checked state and the change listener go through the inner radio button, so the view can take
 * part in a CheckableRadioGroup.
 */
package net.garvotec.android.commons.iab.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioGroup
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui2.CheckableRadioGroup
import databinding.SubscriptionBinding
import net.garvotec.android.commons.iab.R
import java.text.DateFormat
import kotlin.properties.Delegates.observable

class SubscriptionView(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs, 0), CheckableRadioGroup {

    val binding: SubscriptionBinding

    var discount: String by observable("") { _, _, str ->
        binding.tvTagYouSave.text = str
        // An empty discount hides the "you save" tag entirely.
        binding.tvTagYouSave.isVisible = str.isNotEmpty()
    }

    var title: String by observable("") { _, _, str ->
        binding.title.text = str
    }

    var period: String by observable("") { _, _, str ->
        binding.period.text = str
    }
    var totalPrice: String by observable("") { _, _, str ->
        binding.totalPrice.text = str
    }

    var relativePrice: String by observable("") { _, _, str ->
        binding.relativePrice.text = str
    }

    var active: Boolean by observable(false) { _, _, v ->
        binding.tvTagSubscribed .apply { isVisible = v; }
        // space2 is also set by trial, so whichever of the two setters runs last decides its
        // visibility.
        binding.space2 .isVisible = v
    }

    /**
     * A plain method rather than a property, so there is no stored value; each call only toggles
     * the label and its spacer.
     */
    fun setAutoRenewing(value: Boolean) {
        binding.tvAutoRenewing.isVisible = value
        binding.space4 .isVisible = value
    }

    /**
     * An empty trial text hides the trial label and both spacers around it.
     */
    var trial: String by observable("") { _, _, str ->
        binding.space.isVisible = str.isNotEmpty()
        binding.trial.apply {
            isVisible = str.isNotEmpty()
            text = str
        }
        binding.space2 .isVisible = str.isNotEmpty()
    }

    var nextChargeTime: Long by observable(0L) { _, _, time ->
        binding.nextChargeTime.apply {
            // The time is read as milliseconds since the epoch and formatted with the default
            // date-time style. The text is written even for 0, but is then hidden.
            text = context .getString(R.string.subscription_next_payment, DateFormat.getDateTimeInstance() .format(time))
            // Values of 0 or below hide the line and space3; the default is 0, so the line starts
            // hidden.
            isVisible = time > 0
        }
        binding.space3 .isVisible = time > 0
    }

    override fun isChecked(): Boolean = binding.radioButton.isChecked

    override fun setChecked(value: Boolean) {
            binding.radioButton .isChecked = value
        }

    /**
     * Each assignment installs a new wrapper on the radio button. The wrapper builds a fresh
     * RadioGroup for every change and passes the button's ID. With a null listener, the wrapper
     * does nothing.
     */
    private var listener: RadioGroup.OnCheckedChangeListener? by observable(null) { _, _, listener ->
        binding.radioButton .setOnCheckedChangeListener { button, _ ->
            listener?.onCheckedChanged(RadioGroup(button.context), button.id)
        }
    }

    override fun setCheckedChangedListener(listener: RadioGroup.OnCheckedChangeListener?) {
            this.listener = listener
        }

    init {
        // The layout is inflated into this view, so the lookups below search its children.
        LayoutInflater .from(context) .inflate(R.layout.view_subscription, this)
        // The lambda is called at once. Any missing child fails construction with the name of its
        // resource.
        binding = {
            SubscriptionBinding(
                this,
                findViewById(R.id.radioButton) ?: throw missingView(R.id.radioButton),
                findViewById(R.id.space) ?: throw missingView(R.id.space),
                findViewById(R.id.space2) ?: throw missingView(R.id.space2),
                findViewById(R.id.space3) ?: throw missingView(R.id.space3),
                findViewById(R.id.space4) ?: throw missingView(R.id.space4),
                findViewById(R.id.tvAutoRenewing) ?: throw missingView(R.id.tvAutoRenewing),
                findViewById(R.id.period) ?: throw missingView(R.id.period),
                findViewById(R.id.nextChargeTime) ?: throw missingView(R.id.nextChargeTime),
                findViewById(R.id.relativePrice) ?: throw missingView(R.id.relativePrice),
                findViewById(R.id.title) ?: throw missingView(R.id.title),
                findViewById(R.id.tvTagSubscribed) ?: throw missingView(R.id.tvTagSubscribed),
                findViewById(R.id.trial) ?: throw missingView(R.id.trial),
                findViewById(R.id.tvTagYouSave) ?: throw missingView(R.id.tvTagYouSave),
                findViewById(R.id.totalPrice) ?: throw missingView(R.id.totalPrice)
            )
        }()

        // Missing string attributes become empty, so their handlers hide the optional tags.
        context.theme .obtainStyledAttributes(attrs, R.styleable.SubscriptionView, 0, 0) .apply {
            try {
                this@SubscriptionView.discount = getString(R.styleable.SubscriptionView_discount) ?: ""
                this@SubscriptionView.title = getString(R.styleable.SubscriptionView_title) ?: ""
                this@SubscriptionView.period = getString(R.styleable.SubscriptionView_period) ?: ""
                this@SubscriptionView.totalPrice = getString(R.styleable.SubscriptionView_total_price) ?: ""
                this@SubscriptionView.trial = getString(R.styleable.SubscriptionView_trial) ?: ""
                // relativePrice is this view's property, the same as the qualified assignments
                // above.
                relativePrice = getString(R.styleable.SubscriptionView_relative_price) ?: ""
            } finally {
                recycle()
            }
        }

        // Clicking anywhere on the row clicks the radio button, which checks it and reaches the
        // listener.
        setOnClickListener { binding.radioButton .performClick() }
    }

    /**
     * Builds the exception thrown during binding; it names the missing ID by resource name, not by
     * number.
     */
    private fun missingView(@IdRes id: Int): NullPointerException
        = NullPointerException("Missing required view with ID: ${{resources}().getResourceName(id)}")
}
