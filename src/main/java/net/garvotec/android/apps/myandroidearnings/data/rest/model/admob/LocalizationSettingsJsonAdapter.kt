/*
 * Converts LocalizationSettings to and from a JSON object holding one string, currencyCode.
 * Reading skips unknown names and rejects a JSON null for the code as soon as it is read. It
 * throws after the object closes if the name never appeared. Writing emits the single member.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * {@code JsonAdapter} for {@link LocalizationSettings}.
 */
class LocalizationSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<LocalizationSettings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("currencyCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "currencyCode")

    override fun toString(): String = "GeneratedJsonAdapter(LocalizationSettings)"

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): LocalizationSettings {
        // Stays null unless the name is read, which is how the missing-property check after
        // endObject detects an absent code.
        var currencyCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If currencyCode appears twice, the later value replaces the earlier one.
                0 -> currencyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyCode",
                        "currencyCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LocalizationSettings(
                currencyCode = currencyCode ?: throw Util.missingProperty("currencyCode",
                        "currencyCode", reader)
        )
    }

    /**
     * A null argument throws here; callers that may pass null need the nullSafe wrapper named in
     * the message.
     */
    override fun toJson(writer: JsonWriter, value_: LocalizationSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currencyCode")
        stringAdapter.toJson(writer, value_.currencyCode)
        writer.endObject()
    }
}
