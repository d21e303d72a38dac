package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A "yyyy-MM-dd" date, at midnight of the device's time zone. */
fun parseDate(date: String): Date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)!!
