/*
 * Moshi adapter that converts JSON objects to FxRate and back. fromJson matches names against a
 * precomputed Options table, collects values in nullable locals and skips unknown keys. After
 * endObject it builds FxRate and throws if any of the three fields is missing, while an explicit
 * JSON null for a field throws as soon as it is read. toJson writes source, target and value in
 * that order, and it rejects a null FxRate instead of writing JSON null.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class FxRateJsonAdapter(moshi: Moshi) : JsonAdapter<FxRate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("source", "target", "value")
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "source")
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "value")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("FxRate").append(')') }

  override fun fromJson(reader: JsonReader): FxRate {
    var source: String? = null
    var target: String? = null
    var value_: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options (0 source, 1 target, 2 value) or -1 for
      // other names. For example, {"source":"USD","x":1} yields 0 and then -1, and the build step
      // then throws because target is missing.
      when (reader.selectName(options)) {
        0 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source",
            reader)
        1 -> target = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target",
            reader)
        2 -> value_ = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FxRate(
        source = source ?: throw Util.missingProperty("source", "source", reader),
        target = target ?: throw Util.missingProperty("target", "target", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FxRate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.name("target")
    stringAdapter.toJson(writer, value_.target)
    writer.name("value")
    doubleAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
