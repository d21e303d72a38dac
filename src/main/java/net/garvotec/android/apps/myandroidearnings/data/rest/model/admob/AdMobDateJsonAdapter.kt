/*
 * Converts between an AdMobDate and a JSON object with integer day, month and year keys. Reading
 * matches each key against a fixed name table and parses the value with one shared Int adapter.
 * The date is built only after the object closes and all three values have been seen. Writing
 * emits the three keys in a fixed order.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AdMobDateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdMobDate>() {
  /**
   * selectName returns a position in this list, so the order here must match the 0, 1 and 2
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("day", "month",
      "year")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "day")

  override fun toString(): String = "GeneratedJsonAdapter(AdMobDate)"

  override fun fromJson(reader: JsonReader): AdMobDate {
    var day: Int? = null
    var month: Int? = null
    var year: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins. A JSON null throws
      // instead of being stored.
      when (reader.selectName(options)) {
        0 -> day = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day",
            reader)
        1 -> month = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("month",
            "month", reader)
        2 -> year = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "year",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"day":5,"month":3} leaves year null after the loop, so a missing-property error
    // naming year is thrown.
    return AdMobDate(
        day = day ?: throw Util.missingProperty("day", "day", reader),
        month = month ?: throw Util.missingProperty("month", "month", reader),
        year = year ?: throw Util.missingProperty("year", "year", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AdMobDate?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("day")
    intAdapter.toJson(writer, value.day)
    writer.name("month")
    intAdapter.toJson(writer, value.month)
    writer.name("year")
    intAdapter.toJson(writer, value.year)
    writer.endObject()
  }
}
