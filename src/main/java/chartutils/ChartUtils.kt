package chartutils

import android.content.Context
import app.core.ChartLabelFormatter
import java.util.Calendar
import lecho.lib.hellocharts.model.Axis

/** The reports' column chart helpers: the day of a row, the amount axis and an axis left blank. */
object ChartUtils {
    /** The day of the time stamp, as yyyy-MM-dd in the calendar's zone: it orders the columns. */
    @JvmStatic
    fun periodKey(timeStamp: Long, calendar: Calendar): String {
        // The caller's calendar is moved to the time stamp, so its zone decides the day and the
        // caller sees its time changed.
        calendar.timeInMillis = timeStamp
        // MONTH counts from 0, hence the +1. Zero padding keeps string order equal to day order,
        // for example "2024-03-05" sorts before "2024-11-20".
        return String.format("%04d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * The amount axis for columns up to max: (the axis top, its four steps from 0, their labels as
     * amounts). The top is max rounded up to a whole step, 1 for an empty chart.
     */
    @JvmStatic
    fun axisValues(context: Context, max: Float, currency: String, withSymbol: Boolean): Triple<Float, List<Float>, List<String>> {
        // For max 10 the step is ceil(2.5) = 3, giving 0, 3, 6, 9, 12 and a top of 12. For max at
        // or below 0 the step is 0.25, so the top is 1.
        val step = if (max <= 0f) 0.25f else Math.ceil(max / 4.0).toFloat()
        val values = (0..4).map { it * step }
        return Triple(values.last(), values, values.map { ChartLabelFormatter.formatAmount(context, it.toDouble(), currency, withSymbol) })
    }

    /** The theme's colour of the charts' axis and value labels. */
    @JvmStatic
    fun getTextColor(context: Context): Int = com.google.android.gms.internal.play_billing.i1_2.H(context, 2130968836)

    /** An axis with no values and no lines, which only keeps the chart's margin. */
    @JvmStatic
    fun emptyAxis(context: Context): Axis = Axis(emptyList()).setHasLines(false)
}
