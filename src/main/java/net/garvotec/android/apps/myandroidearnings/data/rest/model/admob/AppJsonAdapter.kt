/*
 * Converts App objects to and from JSON through Moshi's streaming JsonReader and JsonWriter. The
 * constructor takes one delegate adapter per field type from the supplied Moshi instance, and
 * fromJson and toJson pass each property's value to those delegates. Reading gathers fields into
 * local nullable variables in any key order and builds App only after the object closes, so a
 * required field that never appeared is reported at that point. Writing emits the five keys in a
 * fixed order.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AppJsonAdapter(
    moshi: Moshi
) : JsonAdapter<App>() {
    /**
     * The position of each name here is the branch number selectName returns in fromJson, so
     * reordering this list requires renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "appId", "platform",
        "manualAppInfo", "linkedAppInfo")

    /**
     * One adapter serves name, appId and platform, since all three are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val manualAppInfoAdapter: JsonAdapter<ManualAppInfo> =
        moshi.adapter(ManualAppInfo::class.java, emptySet(), "manualAppInfo")

    private val nullableLinkedAppInfoAdapter: JsonAdapter<LinkedAppInfo?> =
        moshi.adapter(LinkedAppInfo::class.java, emptySet(), "linkedAppInfo")

    override fun toString(): String {
        // Capacity 25 matches the exact length of the result: 21 for the prefix, 3 for App, 1 for
        // the closing parenthesis.
        return buildString(25) {
            append("GeneratedJsonAdapter(").append("App").append(')')
        }
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): App {
        var name: String? = null
        var appId: String? = null
        var platform: String? = null
        var manualAppInfo: ManualAppInfo? = null
        var linkedAppInfo: LinkedAppInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails here, at its key, instead
                    // of being stored.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader)
                }
                1 -> {
                    appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appId", "appId", reader)
                }
                2 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "platform", "platform", reader)
                }
                3 -> {
                    manualAppInfo = manualAppInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "manualAppInfo", "manualAppInfo", reader)
                }
                4 -> {
                    // Both an explicit null and a missing key leave linkedAppInfo null, so no
                    // check follows.
                    linkedAppInfo = nullableLinkedAppInfoAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key absent from the object throws missingProperty here; for example
        // {"name":"a"} gets past name and throws for appId, the next argument checked.
        return App(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            appId = appId ?: throw Util.missingProperty("appId", "appId", reader),
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
            manualAppInfo = manualAppInfo ?: throw Util.missingProperty("manualAppInfo",
                "manualAppInfo", reader),
            linkedAppInfo = linkedAppInfo
        )
    }

    override fun toJson(writer: JsonWriter, value_: App?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("appId")
        stringAdapter.toJson(writer, value_.appId)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("manualAppInfo")
        manualAppInfoAdapter.toJson(writer, value_.manualAppInfo)
        // The key is written even when linkedAppInfo is null; whether the null pair reaches the
        // output depends on the writer's serializeNulls setting.
        writer.name("linkedAppInfo")
        nullableLinkedAppInfoAdapter.toJson(writer, value_.linkedAppInfo)
        writer.endObject()
    }
}
