/*
 * Converts MicrosValue to and from a JSON object with a single required string, microsValue.
 * fromJson scans names and skips unknown ones. It fails on an explicit null as soon as it is read,
 * and on an absent member once the object closes. toJson writes the one member back.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * {@code JsonAdapter} for {@link MicrosValue}.
 */
class MicrosValueJsonAdapter(moshi: Moshi) : JsonAdapter<MicrosValue>() {
    private val options: JsonReader.Options = JsonReader.Options.of("microsValue")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "microsValue")

    override fun toString(): String = "GeneratedJsonAdapter(MicrosValue)"

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): MicrosValue {
        // Null until the member is read. A value still null after endObject means the name never
        // appeared, which triggers missingProperty.
        var microsValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> microsValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("microsValue",
                        "microsValue", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MicrosValue(
                microsValue = microsValue ?: throw Util.missingProperty("microsValue",
                        "microsValue", reader)
        )
    }

    /**
     * Throws on a null argument instead of writing a JSON null; wrap with nullSafe when nulls must
     * be written.
     */
    override fun toJson(writer: JsonWriter, value_: MicrosValue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("microsValue")
        stringAdapter.toJson(writer, value_.microsValue)
        writer.endObject()
    }
}
