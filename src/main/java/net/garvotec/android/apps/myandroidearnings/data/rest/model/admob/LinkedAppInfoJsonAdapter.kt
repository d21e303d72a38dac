/*
 * Converts LinkedAppInfo to and from JSON, where appStoreId must be present and non-null and
 * displayName may be absent. fromJson records in a bit mask which defaulted parameters the input
 * supplied. It then either calls the normal constructor or, through reflection, the constructor
 * that applies defaults for the unset bits. The reflective constructor is looked up once and
 * cached for later calls.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * {@code JsonAdapter} for {@link LinkedAppInfo}.
 */
class LinkedAppInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LinkedAppInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("appStoreId", "displayName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "appStoreId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "displayName")

    /**
     * Volatile so that a constructor cached by one thread is visible to readers on other threads.
     */
    @Volatile
    private var constructorRef: Constructor<LinkedAppInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LinkedAppInfo)"

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): LinkedAppInfo {
        var appStoreId: String? = null
        var displayName: String? = null
        // All bits start set; bit 1 stands for displayName and is cleared once that name is read,
        // even when its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appStoreId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appStoreId",
                            "appStoreId", reader)
                }
                1 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"appStoreId":"a"} leaves mask0 at -1, so the else branch runs and displayName
        // takes its default. Adding "displayName":null gives 0xfffffffd and the direct call.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            return LinkedAppInfo(
                appStoreId = appStoreId ?: throw Util.missingProperty("appStoreId", "appStoreId",
                        reader),
                displayName = displayName
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LinkedAppInfo> = this.constructorRef ?:
                    LinkedAppInfo::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing arguments are the mask, whose set bits select defaults, and a null
            // marker argument.
            return localConstructor.newInstance(
                appStoreId ?: throw Util.missingProperty("appStoreId", "appStoreId", reader),
                displayName,
                mask0,
                null
            )
        }
    }

    /**
     * displayName is always written, so a null name appears as a JSON null rather than being left
     * out.
     */
    override fun toJson(writer: JsonWriter, value_: LinkedAppInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appStoreId")
        stringAdapter.toJson(writer, value_.appStoreId)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }
}
