/*
 * Converts ManualAppInfo to and from a JSON object with one optional string, displayName. Reading
 * never fails on content: an absent name and a JSON null both give a null display name, and
 * unknown names are skipped.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * {@code JsonAdapter} for {@link ManualAppInfo}.
 */
class ManualAppInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ManualAppInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("displayName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "displayName")

    override fun toString(): String = "GeneratedJsonAdapter(ManualAppInfo)"

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): ManualAppInfo {
        var displayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check here, unlike required fields, because the property type accepts
                // null.
                0 -> displayName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ManualAppInfo(
            displayName = displayName
        )
    }

    /**
     * Writing always emits displayName, so an object built with null round-trips as an explicit
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ManualAppInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }
}
