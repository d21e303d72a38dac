/*
 * Converts NetworkReportSpec to and from a JSON object with four required entries. fromJson reads
 * the names in any order through one adapter per property and skips unknown names. It rejects a
 * bad property in two ways: an explicit JSON null throws at once, while a name never seen throws
 * only after the whole object is consumed. toJson writes the four entries in declaration order.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkReportSpecJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkReportSpec>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "dateRange", "dimensions", "metrics", "localizationSettings")

  private val dateRangeAdapter: JsonAdapter<DateRange> = moshi.adapter<DateRange>(
      DateRange::class.java, emptySet(), "dateRange")

  /**
   * The type is built on MutableList, which has the same runtime type as Kotlin's List, so the
   * adapter fits the List<Dimension> property.
   */
  private val listOfDimensionAdapter: JsonAdapter<List<Dimension>> = moshi.adapter<List<Dimension>>(
      Types.newParameterizedType(MutableList::class.java, Dimension::class.java), emptySet(), "dimensions")

  private val listOfMetricAdapter: JsonAdapter<List<Metric>> = moshi.adapter<List<Metric>>(
      Types.newParameterizedType(MutableList::class.java, Metric::class.java), emptySet(), "metrics")

  private val localizationSettingsAdapter: JsonAdapter<LocalizationSettings> =
      moshi.adapter<LocalizationSettings>(LocalizationSettings::class.java, emptySet(),
      "localizationSettings")

  override fun toString(): String = "GeneratedJsonAdapter(NetworkReportSpec)"

  override fun fromJson(reader: JsonReader): NetworkReportSpec {
    var dateRange: DateRange? = null
    var dimensions: List<Dimension>? = null
    var metrics: List<Metric>? = null
    var localizationSettings: LocalizationSettings? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the name in options, or -1 for any name not listed there;
      // a repeated name is read again and the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          dateRange = dateRangeAdapter.fromJson(reader)
          if (dateRange == null) {
            throw Util.unexpectedNull("dateRange", "dateRange", reader)
          }
        }
        1 -> {
          dimensions = listOfDimensionAdapter.fromJson(reader)
          if (dimensions == null) {
            throw Util.unexpectedNull("dimensions", "dimensions", reader)
          }
        }
        2 -> {
          metrics = listOfMetricAdapter.fromJson(reader)
          if (metrics == null) {
            throw Util.unexpectedNull("metrics", "metrics", reader)
          }
        }
        3 -> {
          localizationSettings = localizationSettingsAdapter.fromJson(reader)
          if (localizationSettings == null) {
            throw Util.unexpectedNull("localizationSettings", "localizationSettings", reader)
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
    // A null variable here means the name never appeared, since an explicit null already threw
    // above; e.g. a body without "metrics" passes the dateRange and dimensions checks and fails on
    // metrics.
    if (dateRange == null) {
      throw Util.missingProperty("dateRange", "dateRange", reader)
    }
    if (dimensions == null) {
      throw Util.missingProperty("dimensions", "dimensions", reader)
    }
    if (metrics == null) {
      throw Util.missingProperty("metrics", "metrics", reader)
    }
    if (localizationSettings == null) {
      throw Util.missingProperty("localizationSettings", "localizationSettings", reader)
    }
    return NetworkReportSpec(
        dateRange   = dateRange,
        dimensions  = dimensions,
        metrics     = metrics,
        localizationSettings = localizationSettings)
  }

  /**
   * A null value throws instead of producing JSON null; callers that need null must wrap this
   * adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: NetworkReportSpec?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dateRange")
    dateRangeAdapter.toJson(writer, value_.dateRange)
    writer.name("dimensions")
    listOfDimensionAdapter.toJson(writer, value_.dimensions)
    writer.name("metrics")
    listOfMetricAdapter.toJson(writer, value_.metrics)
    writer.name("localizationSettings")
    localizationSettingsAdapter.toJson(writer, value_.localizationSettings)
    writer.endObject()
  }
}
