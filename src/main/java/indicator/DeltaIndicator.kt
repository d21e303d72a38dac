package indicator

import android.content.Context
import androidx.core.content.ContextCompat
import net.garvotec.android.apps.myandroidearnings.R

/**
 * The change of a value against the one it is compared with: its text (e.g. "+5%") and whether it
 * rose, fell or stayed (sign 1, -1, 0), which picks its colour.
 */
class DeltaIndicator(@JvmField val text: String, @JvmField val sign: Int) {

    /** Green for a rise, red for a fall, grey otherwise. */
    fun getColor(context: Context): Int = ContextCompat.getColor(
        context,
        when {
            // Only the direction counts: any positive sign is green and any negative red, not just
            // 1 and -1.
            sign > 0 -> R.color.md_green_500
            sign < 0 -> R.color.md_red_500
            else -> android.R.color.darker_gray
        }
    )
}
