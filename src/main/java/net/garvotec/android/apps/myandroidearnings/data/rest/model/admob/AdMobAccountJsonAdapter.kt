/*
 * Moshi adapter that converts JSON objects to AdMobAccount and back. fromJson walks the object
 * once, matches each name against a four-entry Options table, and stores each value in a nullable
 * local. It skips unknown keys, throws on an explicit JSON null, and after endObject it requires
 * all four fields to be present. toJson writes the four fields in a fixed order.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AdMobAccountJsonAdapter(moshi: Moshi) : JsonAdapter<AdMobAccount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "publisherId",
      "reportingTimeZone", "currencyCode")
  /**
   * One String adapter serves all four fields because every property is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AdMobAccount").append(')') }

  override fun fromJson(reader: JsonReader): AdMobAccount {
    var name: String? = null
    var publisherId: String? = null
    var reportingTimeZone: String? = null
    var currencyCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The indexes follow the order in options: 0 name, 1 publisherId, 2 reportingTimeZone, 3
      // currencyCode; -1 means the name is not one of them. A repeated key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> publisherId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publisherId",
            "publisherId", reader)
        2 -> reportingTimeZone = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("reportingTimeZone", "reportingTimeZone", reader)
        3 -> currencyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyCode",
            "currencyCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field is checked only after the whole object is read, so key order does not matter. For
    // example, an object without currencyCode fails here rather than in the loop.
    return AdMobAccount(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        publisherId = publisherId ?: throw Util.missingProperty("publisherId", "publisherId", reader),
        reportingTimeZone = reportingTimeZone ?:
            throw Util.missingProperty("reportingTimeZone", "reportingTimeZone", reader),
        currencyCode = currencyCode ?: throw Util.missingProperty("currencyCode", "currencyCode", reader)
    )
  }

  /**
   * A null account throws a NullPointerException; callers that need JSON null must wrap the
   * adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: AdMobAccount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("publisherId")
    stringAdapter.toJson(writer, value_.publisherId)
    writer.name("reportingTimeZone")
    stringAdapter.toJson(writer, value_.reportingTimeZone)
    writer.name("currencyCode")
    stringAdapter.toJson(writer, value_.currencyCode)
    writer.endObject()
  }
}
