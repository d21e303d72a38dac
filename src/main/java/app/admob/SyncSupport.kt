package app.admob

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.util.Logger
import app.util.ServiceLocator
import dao.CloudConfig
import model.FileStatus
import net.garvotec.android.apps.myandroidearnings.data.rest.model.admob.AdMobDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CancellationException

/** One AdMob batch of the sync: the publisher, the date range, and the currency of the report. */
data class AdMobWorkerParams(val publisherId: String, val schedule: PublisherDateRange, val currency: String)

/**
 * The AdMob date ranges to fetch for a publisher: one a calendar month, from the month of the
 * publisher's creation to this month. A month that an earlier sync processed to the end is
 * skipped, except this month and the month before, whose earnings AdMob still revises.
 */
fun AdSenseScheduleBuilder(creationTime: Long, publisherId: String): List<PublisherDateRange> {
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * These are file names of entries with the PROCESSED status; the key built below must have the
     * same form to match.
     */
    val processed = ServiceLocator.get(CloudConfig::class.java).config()
        .filter { it.status == FileStatus.PROCESSED }.map { it.fileName }.toSet()
    /**
     * Starts at the first day of the creation month and keeps that moment's time of day.
     */
    val month = Calendar.getInstance().apply {
        timeInMillis = creationTime
        set(Calendar.DAY_OF_MONTH, 1)
    }
    val now = Calendar.getInstance()
    // The first day of the month before this one, at the time of day of month, so that the
    // month before compares equal to it, not before it.
    val revised = (month.clone() as Calendar).apply {
        set(Calendar.YEAR, now.get(Calendar.YEAR))
        set(Calendar.MONTH, now.get(Calendar.MONTH))
        add(Calendar.MONTH, -1)
    }
    val ranges = mutableListOf<PublisherDateRange>()
    /**
     * The loop runs through this month; it stops once the next month's first day is after now.
     */
    while (!month.after(now)) {
        val start = format.format(month.time)
        val last = (month.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) }
        // This month's range ends today, so its key changes daily and never matches an earlier
        // one.
        val end = format.format((if (last.after(now)) now else last).time)
        val key = "adsense_${publisherId}_${start}_$end.xml"
        // A month is skipped only when it is both older than the month before this one and found
        // processed.
        if (month.before(revised) && key in processed) {
            Logger.debug("Range %s to %s already processed", start, end)
        } else {
            ranges.add(PublisherDateRange(publisherId, start, end))
        }
        month.add(Calendar.MONTH, 1)
    }
    return ranges
}

/** A "yyyy-MM-dd" date as the AdMob API takes it. */
fun parseAdMobDate(date: String): AdMobDate =
    AdMobDate(date.substring(8, 10).toInt(), date.substring(5, 7).toInt(), date.substring(0, 4).toInt())

/** Sends the throwable to Crashlytics as a non-fatal report. */
fun ErrorReporter(throwable: Throwable) {
    FirebaseCrashlytics.getInstance().recordException(throwable)
}

/** The report of a sync step's failure: kind tells the step, details what it worked on. */
class ExceptionDetails(val kind: Int, val throwable: Throwable, vararg val details: Any?) : () -> Unit {
    override fun invoke() {
        Logger.error(throwable, "Sync step %d failed for %s", kind, details.joinToString())
        ErrorReporter(throwable)
    }
}

/** Logs how a worker's work ended, when it ended with a failure. */
object ExceptionReporter : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // Cancellation is how a stopped worker ends, not a failure, so it is not logged.
        if (cause != null && cause !is CancellationException) {
            Logger.error(cause, "Worker failed")
        }
    }
}
