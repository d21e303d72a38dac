/*
 * Reads and writes an AdUnitsResponse. The adUnits list is required and non-null, while
 * nextPageToken may be absent or null. The list adapter comes from the Moshi instance, which
 * supplies the adapter for each AdUnit element.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class AdUnitsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdUnitsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("adUnits",
      "nextPageToken")

  private val listOfAdUnitAdapter: JsonAdapter<List<AdUnit>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AdUnit::class.java), emptySet(),
      "adUnits")

  /**
   * Unlike the required fields, a null read here is kept, so no unexpectedNull check follows its
   * read.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nextPageToken")

  override fun toString(): String = "GeneratedJsonAdapter(AdUnitsResponse)"

  override fun fromJson(reader: JsonReader): AdUnitsResponse {
    var adUnits: List<AdUnit>? = null
    var nextPageToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> adUnits = listOfAdUnitAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "adUnits", "adUnits", reader)
        1 -> nextPageToken = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"adUnits":[]} yields an empty list with a null token, while omitting adUnits
    // throws.
    return AdUnitsResponse(
        adUnits = adUnits ?: throw Util.missingProperty("adUnits", "adUnits", reader),
        nextPageToken = nextPageToken
    )
  }

  override fun toJson(writer: JsonWriter, value: AdUnitsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adUnits")
    listOfAdUnitAdapter.toJson(writer, value.adUnits)
    writer.name("nextPageToken")
    // A null token is passed to the writer as a null value; whether the key then appears depends
    // on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.nextPageToken)
    writer.endObject()
  }
}
