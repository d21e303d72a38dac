/*
 * Moshi adapter for AdMobAccountResponse, which reads and writes its single "account" key.
 * Elements are decoded by a list adapter that delegates to the AdMobAccount adapter, so any
 * invalid account fails the whole response. A missing key or an explicit null throws, and an empty
 * array gives an empty list.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class AdMobAccountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AdMobAccountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("account")
  /**
   * The parameterized List type lets Moshi resolve the element type to AdMobAccount; a raw List
   * class would lose that element type.
   */
  private val listOfAdMobAccountAdapter: JsonAdapter<List<AdMobAccount>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AdMobAccount::class.java), emptySet(),
      "account")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AdMobAccountResponse").append(')') }

  override fun fromJson(reader: JsonReader): AdMobAccountResponse {
    var account: List<AdMobAccount>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> account = listOfAdMobAccountAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("account", "account", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdMobAccountResponse(
        account = account ?: throw Util.missingProperty("account", "account", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdMobAccountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account")
    listOfAdMobAccountAdapter.toJson(writer, value_.account)
    writer.endObject()
  }
}
