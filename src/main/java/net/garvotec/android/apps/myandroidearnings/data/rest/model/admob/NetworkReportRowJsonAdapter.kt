/*
 * Reads and writes NetworkReportRow as a JSON object whose "header", "row" and "footer" entries
 * are all optional, each passed to the nested adapter for its type. fromJson records in a bit mask
 * which names appeared. It then builds the result through the plain constructor, or through the
 * Kotlin defaults constructor when any name was missing.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkReportRowJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkReportRow>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "header", "row", "footer")

  private val nullableHeaderAdapter: JsonAdapter<Header?> = moshi.adapter<Header>(
      Header::class.java, emptySet(), "header")

  private val nullableRowAdapter: JsonAdapter<Row?> = moshi.adapter<Row>(Row::class.java, emptySet(),
      "row")

  private val nullableFooterAdapter: JsonAdapter<Footer?> = moshi.adapter<Footer>(Footer::class.java,
      emptySet(), "footer")

  /**
   * The defaults constructor is looked up by reflection on first use and kept for later calls;
   * volatile so a stored value is seen by other threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<NetworkReportRow>? = null

  override fun toString(): String = "GeneratedJsonAdapter(NetworkReportRow)"

  override fun fromJson(reader: JsonReader): NetworkReportRow {
    var header: Header? = null
    var row: Row? = null
    var footer: Footer? = null
    // One bit per property, all set at the start; reading header clears bit 0, row bit 1 and
    // footer bit 2, even when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          header = nullableHeaderAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          row = nullableRowAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          footer = nullableFooterAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All properties were read; otherwise the defaults constructor fills in the missing ones.
    if (mask0 == 0xfffffff8.toInt()) {
      return NetworkReportRow(header, row, footer)
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor = NetworkReportRow::class.java.getDeclaredConstructor(Header::class.java,
            Row::class.java, Footer::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The trailing null fills the marker parameter that only sets the defaults constructor's
      // signature apart.
      return localConstructor.newInstance(header, row, footer, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: NetworkReportRow?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("header")
    nullableHeaderAdapter.toJson(writer, value_.header)
    writer.name("row")
    nullableRowAdapter.toJson(writer, value_.row)
    writer.name("footer")
    nullableFooterAdapter.toJson(writer, value_.footer)
    writer.endObject()
  }
}
