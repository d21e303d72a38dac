/*
 * Reads and writes an AdUnit as a JSON object with six keys. Reading parses five string values
 * with one shared String adapter and the ad types with a list adapter. It skips unknown keys and
 * builds the AdUnit only after the object closes, so every key must be present and non-null.
 * Writing emits all six keys in a fixed order, whatever order the input had.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class AdUnitJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdUnit>() {
  /**
   * Indexes returned by selectName follow this order, so adding or reordering names means the when
   * branches in fromJson must move with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "adUnitId",
      "appId", "displayName", "adFormat", "adTypes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "adTypes")

  override fun toString(): String = "GeneratedJsonAdapter(AdUnit)"

  override fun fromJson(reader: JsonReader): AdUnit {
    var name: String? = null
    var adUnitId: String? = null
    var appId: String? = null
    var displayName: String? = null
    var adFormat: String? = null
    // These nullable locals record whether a key has been seen; a null after the loop means the
    // key never appeared.
    var adTypes: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> adUnitId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "adUnitId", "adUnitId", reader)
        2 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId",
            "appId", reader)
        3 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "displayName", "displayName", reader)
        4 -> adFormat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "adFormat", "adFormat", reader)
        // A JSON null for adTypes throws, while an empty array gives an empty list and is
        // accepted.
        5 -> adTypes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "adTypes", "adTypes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping only the name would leave the value to be read as if it were the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object without displayName throws a missing-property error naming displayName,
    // even when the other five keys are valid.
    return AdUnit(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        adUnitId = adUnitId ?: throw Util.missingProperty("adUnitId", "adUnitId", reader),
        appId = appId ?: throw Util.missingProperty("appId", "appId", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName",
            "displayName", reader),
        adFormat = adFormat ?: throw Util.missingProperty("adFormat", "adFormat", reader),
        adTypes = adTypes ?: throw Util.missingProperty("adTypes", "adTypes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AdUnit?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("adUnitId")
    stringAdapter.toJson(writer, value.adUnitId)
    writer.name("appId")
    stringAdapter.toJson(writer, value.appId)
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("adFormat")
    stringAdapter.toJson(writer, value.adFormat)
    writer.name("adTypes")
    listOfStringAdapter.toJson(writer, value.adTypes)
    writer.endObject()
  }
}
