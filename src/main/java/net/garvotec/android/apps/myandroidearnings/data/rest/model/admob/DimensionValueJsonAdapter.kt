/*
 * Converts DimensionValue to and from JSON, passing both fields through one nullable string
 * adapter. Nothing is required, so a missing key and an explicit null both yield null, and unknown
 * keys are skipped rather than rejected.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DimensionValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DimensionValue>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "displayLabel")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "value")

    override fun toString(): String {
        // Capacity 36 equals the result's length.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("DimensionValue").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DimensionValue {
        var value: String? = null
        var displayLabel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = nullableStringAdapter.fromJson(reader)
                1 -> displayLabel = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No missingProperty checks are needed here because both constructor parameters accept
        // null; an empty object {} gives DimensionValue(null, null).
        return DimensionValue(
            value = value,
            displayLabel = displayLabel
        )
    }

    override fun toJson(writer: JsonWriter, value_: DimensionValue?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are written on every call, with null values left to the writer's
        // serializeNulls setting.
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("displayLabel")
        nullableStringAdapter.toJson(writer, value_.displayLabel)
        writer.endObject()
    }
}
