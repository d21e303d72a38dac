/*
 * Converts DateRange to and from JSON, delegating both dates to one AdMobDate adapter taken from
 * Moshi. Reading accepts the two keys in any order and skips unknown ones; a null value fails at
 * its key, and a missing key fails after the object closes. Writing always emits startDate and
 * then endDate.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class DateRangeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DateRange>() {
    private val options: JsonReader.Options = JsonReader.Options.of("startDate", "endDate")

    /**
     * Shared by startDate and endDate, as both have the same non-null type.
     */
    private val adMobDateAdapter: JsonAdapter<AdMobDate> = moshi.adapter(AdMobDate::class.java,
        emptySet(), "startDate")

    override fun toString(): String {
        // Capacity 31 equals the result's length: 21 for the prefix, 9 for DateRange, 1 for the
        // parenthesis.
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("DateRange").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DateRange {
        var startDate: AdMobDate? = null
        var endDate: AdMobDate? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> startDate = adMobDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "startDate", "startDate", reader)
                1 -> endDate = adMobDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "endDate", "endDate", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so when both keys are missing the error names startDate.
        return DateRange(
            startDate = startDate ?: throw Util.missingProperty("startDate", "startDate",
                reader),
            endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DateRange?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startDate")
        adMobDateAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        adMobDateAdapter.toJson(writer, value_.endDate)
        writer.endObject()
    }
}
