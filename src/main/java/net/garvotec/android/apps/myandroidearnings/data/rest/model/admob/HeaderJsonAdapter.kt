/*
 * Converts Header to and from a JSON object with two required members, dateRange and
 * localizationSettings, each handed to an adapter taken from the Moshi instance. Reading collects
 * both values in local variables while scanning names in any order, then checks after endObject
 * that neither is missing. Writing emits both names in a fixed order.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * {@code JsonAdapter} for {@link Header}.
 */
class HeaderJsonAdapter(moshi: Moshi) : JsonAdapter<Header>() {
    /**
     * Order matters: selectName returns 0 for dateRange and 1 for localizationSettings, which the
     * when branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dateRange",
            "localizationSettings")

    private val dateRangeAdapter: JsonAdapter<DateRange> = moshi.adapter(DateRange::class.java,
            emptySet(), "dateRange")

    private val localizationSettingsAdapter: JsonAdapter<LocalizationSettings> =
            moshi.adapter(LocalizationSettings::class.java, emptySet(), "localizationSettings")

    override fun toString(): String = "GeneratedJsonAdapter(Header)"

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): Header {
        var dateRange: DateRange? = null
        var localizationSettings: LocalizationSettings? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while an absent name is only caught
                // after the loop. A repeated name keeps the last value read.
                0 -> dateRange = dateRangeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateRange",
                        "dateRange", reader)
                1 -> localizationSettings = localizationSettingsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("localizationSettings", "localizationSettings",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: input with only dateRange set leaves localizationSettings null, so
        // missingProperty throws instead of a Header being built.
        return Header(
                dateRange = dateRange ?: throw Util.missingProperty("dateRange", "dateRange",
                        reader),
                localizationSettings = localizationSettings ?:
                        throw Util.missingProperty("localizationSettings", "localizationSettings",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Header?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dateRange")
        dateRangeAdapter.toJson(writer, value_.dateRange)
        writer.name("localizationSettings")
        localizationSettingsAdapter.toJson(writer, value_.localizationSettings)
        writer.endObject()
    }
}
