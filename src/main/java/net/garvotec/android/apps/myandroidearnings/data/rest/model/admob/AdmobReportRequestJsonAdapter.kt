/*
 * Reads and writes an AdmobReportRequest as a JSON object whose single required key, reportSpec,
 * is handled by the NetworkReportSpec adapter from Moshi. Any other keys are skipped when reading.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AdmobReportRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AdmobReportRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reportSpec")

  private val networkReportSpecAdapter: JsonAdapter<NetworkReportSpec> =
      moshi.adapter(NetworkReportSpec::class.java, emptySet(), "reportSpec")

  override fun toString(): String = "GeneratedJsonAdapter(AdmobReportRequest)"

  override fun fromJson(reader: JsonReader): AdmobReportRequest {
    var reportSpec: NetworkReportSpec? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A reportSpec set to JSON null throws here, before the missing-property check after the
        // loop is reached.
        0 -> reportSpec = networkReportSpecAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reportSpec", "reportSpec", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {} or {"other":1} both end the loop with reportSpec still null and throw a
    // missing-property error.
    return AdmobReportRequest(
        reportSpec = reportSpec ?: throw Util.missingProperty("reportSpec", "reportSpec",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AdmobReportRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reportSpec")
    // The nested spec is written by its own adapter inside this object, giving
    // {"reportSpec":{...}}.
    networkReportSpecAdapter.toJson(writer, value.reportSpec)
    writer.endObject()
  }
}
