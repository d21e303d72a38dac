/*
 * Labeled seek bar with minus and plus buttons and a text that shows the current value. The label
 * and maximum come from XML attributes and are passed straight through to the inflated binding's
 * views. Every progress change rewrites the value text, using onProgressChangedCallback when it is
 * set and valueFormatter otherwise.
 */
package net.garvotec.android.commons.colors.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import net.garvotec.android.commons.colors.R
import net.garvotec.android.commons.colors.databinding.ViewEnhancedSeekBarBinding

/**
 * DEFAULT_MAX_VALUE, which is 0, goes to ConstraintLayout as the default style attribute, so no
 * style is applied.
 */
class EnhancedSeekBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(
    context,
    attrs,
    DEFAULT_MAX_VALUE
) {

    val binding: ViewEnhancedSeekBarBinding

    /**
     * When set, this callback takes precedence, and its return value becomes the displayed text.
     */
    var onProgressChangedCallback: ((newProgressValue: Int) -> CharSequence)? = null

    var valueFormatter: ((Int) -> CharSequence) = { it.toString() }

    var label: CharSequence
        get() = binding.label.text
        set(value) {
            binding.label.text = value
        }

    var maxValue: Int
        get() = binding.seekBar.max
        set(value) {
            binding.seekBar.max = value
        }

    init {
        // Passing this as the parent attaches the inflated layout to this view.
        binding =
            ViewEnhancedSeekBarBinding.inflate(LayoutInflater.from(context), this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EnhancedSeekBarView, 0, 0)
        try {
            label = typedArray.getString(R.styleable.EnhancedSeekBarView_seekBarLabel) ?: ""
            // If the attribute is absent, the range is 0 to 255.
            maxValue = typedArray.getInt(R.styleable.EnhancedSeekBarView_seekBarMaxValue, 0xff)
        } finally {
            typedArray.recycle()
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The listener is attached after maxValue is set, so the text is first written on
                // the next progress change.
                binding.value.text =
                    onProgressChangedCallback?.invoke(progress) ?: valueFormatter(
                        progress
                    )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.decrease.setOnClickListener {
            // Coercing keeps the minus button at 0 instead of going negative.
            binding.seekBar.progress = (binding.seekBar.progress - 1).coerceAtLeast(0)
        }

        binding.increase.setOnClickListener {
            // Coercing stops the plus button at the current maximum.
            binding.seekBar.progress =
                (binding.seekBar.progress + 1).coerceAtMost(binding.seekBar.max)
        }
    }

}

private const val DEFAULT_MAX_VALUE = 0
