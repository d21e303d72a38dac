package calc

import indicator.DeltaIndicator
import java.util.Locale
import kotlin.math.abs

/**
 * Compares a value with the one of an earlier period.
 */
object DeltaCalculator {

    /**
     * The change from `previous` to `current` in percent of `previous`, e.g. 100 to 105 gives
     * "+5%". With nothing to compare against (previous 0), a rise reads "+∞%" and no change "0%".
     */
    @JvmStatic
    fun calculate(previous: Double, current: Double): DeltaIndicator {
        val diff = current - previous
        val sign = if (diff > 0) 1 else if (diff < 0) -1 else 0
        val text = when {
            sign == 0 -> "0%"
            previous == 0.0 -> if (sign > 0) "+∞%" else "-∞%"
            else -> {
                // abs(previous) keeps the sign of the change when previous is negative: -100 to
                // -50 gives +50%.
                val percent = diff / abs(previous) * 100
                (if (percent > 0) "+" else "") + String.format(Locale.getDefault(), "%.0f%%", percent)
            }
        }
        return DeltaIndicator(text, sign)
    }
}
