package transaction

import app.report.chart.YearMonth
import java.util.Calendar

/** The calendar month of report rows, in the device's time zone. */
object TransactionTypeCompanion {
    @JvmStatic
    fun toYearMonth(timeStamp: Long): YearMonth {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeStamp
        // Calendar.MONTH counts from 0, hence the +1: a mid-March time gives (year, 3).
        return YearMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)
    }
}
