/*
 * Converts Row to and from a JSON object whose "dimensionValues" and "metricValues" entries are
 * both required string-keyed maps. fromJson hands each map to a map adapter for DimensionValue or
 * MicrosValue entries and skips unknown names. It throws at once on an explicit null, or after the
 * object ends on a missing name. toJson writes both maps back in that order.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RowJsonAdapter(moshi: Moshi) : JsonAdapter<Row>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "dimensionValues", "metricValues")

  /**
   * The map type is expressed through MutableMap, whose runtime type matches Kotlin's Map.
   */
  private val mapOfStringDimensionValueAdapter: JsonAdapter<Map<String, DimensionValue>> =
      moshi.adapter<Map<String, DimensionValue>>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, DimensionValue::class.java), emptySet(), "dimensionValues")

  private val mapOfStringMicrosValueAdapter: JsonAdapter<Map<String, MicrosValue>> =
      moshi.adapter<Map<String, MicrosValue>>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, MicrosValue::class.java), emptySet(), "metricValues")

  override fun toString(): String = "GeneratedJsonAdapter(Row)"

  override fun fromJson(reader: JsonReader): Row {
    var dimensionValues: Map<String, DimensionValue>? = null
    var metricValues: Map<String, MicrosValue>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          dimensionValues = mapOfStringDimensionValueAdapter.fromJson(reader)
          if (dimensionValues == null) {
            throw Util.unexpectedNull("dimensionValues", "dimensionValues", reader)
          }
        }
        1 -> {
          metricValues = mapOfStringMicrosValueAdapter.fromJson(reader)
          if (metricValues == null) {
            throw Util.unexpectedNull("metricValues", "metricValues", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The order of these checks decides which error is reported: a body with neither map names
    // dimensionValues.
    if (dimensionValues == null) {
      throw Util.missingProperty("dimensionValues", "dimensionValues", reader)
    }
    if (metricValues == null) {
      throw Util.missingProperty("metricValues", "metricValues", reader)
    }
    // Both maps are non-null here; an empty JSON object for either entry passes and yields an
    // empty map.
    return Row(
        dimensionValues = dimensionValues,
        metricValues = metricValues)
  }

  override fun toJson(writer: JsonWriter, value_: Row?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dimensionValues")
    mapOfStringDimensionValueAdapter.toJson(writer, value_.dimensionValues)
    writer.name("metricValues")
    mapOfStringMicrosValueAdapter.toJson(writer, value_.metricValues)
    writer.endObject()
  }
}
