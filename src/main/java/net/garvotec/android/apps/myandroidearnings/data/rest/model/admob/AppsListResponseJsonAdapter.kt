/*
 * Converts AppsListResponse to and from JSON while keeping the Kotlin default of an empty list for
 * apps when that key is absent. fromJson records in a bitmask which defaulted parameters were
 * seen; if all were, it calls the constructor directly, otherwise it calls the Kotlin defaults
 * constructor by reflection, which fills in the unseen parameters. That constructor is looked up
 * once and cached for later calls.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.admob

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AppsListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppsListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("apps", "nextPageToken")

    private val nullableListOfAppAdapter: JsonAdapter<List<App>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, App::class.java), emptySet(), "apps")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "nextPageToken")

    /**
     * Volatile so a constructor stored by one thread is seen by others; two racing threads may
     * both look it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<AppsListResponse>? = null

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("AppsListResponse").append(')')
        }
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): AppsListResponse {
        var apps: List<App>? = null
        var nextPageToken: String? = null
        // All bits set means every defaulted parameter is still unseen; bit 0 stands for apps.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    apps = nullableListOfAppAdapter.fromJson(reader)
                    // Clearing bit 0 records that apps was present, even as an explicit null, so a
                    // null here is kept rather than replaced by emptyList().
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    nextPageToken = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when apps appeared: {"apps":null} gives mask 0xfffffffe and apps null, while
        // {"nextPageToken":"t"} leaves mask -1 and takes the reflective path, yielding an empty
        // list.
        if (mask == 0xfffffffe.toInt()) {
            return AppsListResponse(
                apps = apps,
                nextPageToken = nextPageToken
            )
        } else {
            val localConstructor = constructorRef
            val constructor: Constructor<AppsListResponse>
            if (localConstructor == null) {
                // The parameter types mirror that constructor: both properties, then the Int mask,
                // then the marker type.
                constructor = AppsListResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            } else {
                constructor = localConstructor
            }
            return constructor.newInstance(
                apps,
                nextPageToken,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppsListResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apps")
        nullableListOfAppAdapter.toJson(writer, value_.apps)
        writer.name("nextPageToken")
        nullableStringAdapter.toJson(writer, value_.nextPageToken)
        writer.endObject()
    }
}
