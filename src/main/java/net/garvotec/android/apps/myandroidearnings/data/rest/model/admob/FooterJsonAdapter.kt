/*
 * Reads and writes the JSON object for Footer, whose single matchingRowCount field may be absent
 * or null. Reading walks the object's names, keeps the count when its name matches and skips
 * anything else. Writing always emits the name, so a null count is written as a JSON null.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * {@code JsonAdapter} for {@link Footer}.
 */
class FooterJsonAdapter(moshi: Moshi) : JsonAdapter<Footer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("matchingRowCount")

    /**
     * The boxed Integer type is requested, which lets a JSON null decode to null. The property
     * also ends up null when the name never appears.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "matchingRowCount")

    override fun toString(): String = "GeneratedJsonAdapter(Footer)"

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): Footer {
        var matchingRowCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> matchingRowCount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Footer(
            matchingRowCount = matchingRowCount
        )
    }

    override fun toJson(writer: JsonWriter, value_: Footer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("matchingRowCount")
        nullableIntAdapter.toJson(writer, value_.matchingRowCount)
        writer.endObject()
    }
}
