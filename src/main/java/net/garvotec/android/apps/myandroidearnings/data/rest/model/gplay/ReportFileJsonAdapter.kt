/*
 * Reads and writes ReportFile as a JSON object by hand, streaming through JsonReader and
 * JsonWriter without reflection. fromJson collects each known key into a local variable and skips
 * unknown keys. It then builds the data class, throwing if name or mediaLink is null or absent,
 * while the other fifteen fields stay null when missing. toJson emits all seventeen keys in a
 * fixed order. The options table and the index branches in fromJson must stay in the same order.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.gplay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ReportFileJsonAdapter(moshi: Moshi) : JsonAdapter<ReportFile>() {
    /**
     * selectName returns a key's position in this list, so "mediaLink" matches index 10; inserting
     * a key shifts every later branch number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("kind", "contentType", "name", "etag",
            "generation", "md5Hash", "bucket", "updated", "crc32c", "metageneration", "mediaLink",
            "timeStorageClassUpdated", "size", "timeCreated", "id", "selfLink", "storageClass")

    /**
     * Both vals request Moshi's String adapter and differ only in declared nullability, which
     * decides below whether a null result is kept or rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "kind")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Returns a ReportFile or throws; the shown code never returns null despite the nullable
     * return type.
     */
    override fun fromJson(reader: JsonReader): ReportFile? {
        var kind: String? = null
        var contentType: String? = null
        var name: String? = null
        var etag: String? = null
        var generation: String? = null
        var md5Hash: String? = null
        var bucket: String? = null
        var updated: String? = null
        var crc32c: String? = null
        var metageneration: String? = null
        var mediaLink: String? = null
        var timeStorageClassUpdated: String? = null
        var size: String? = null
        var timeCreated: String? = null
        var id: String? = null
        var selfLink: String? = null
        var storageClass: String? = null
        // Fails if the next token is not an object start, so a JSON null or an array arrives here
        // as an error.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> kind = nullableStringAdapter.fromJson(reader)
                1 -> contentType = nullableStringAdapter.fromJson(reader)
                // A key present with JSON null fails at once through unexpectedNull, while an
                // absent key is caught later through missingProperty; a repeated key simply
                // overwrites the earlier value.
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                3 -> etag = nullableStringAdapter.fromJson(reader)
                4 -> generation = nullableStringAdapter.fromJson(reader)
                5 -> md5Hash = nullableStringAdapter.fromJson(reader)
                6 -> bucket = nullableStringAdapter.fromJson(reader)
                7 -> updated = nullableStringAdapter.fromJson(reader)
                8 -> crc32c = nullableStringAdapter.fromJson(reader)
                9 -> metageneration = nullableStringAdapter.fromJson(reader)
                10 -> mediaLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaLink",
                        "mediaLink", reader)
                11 -> timeStorageClassUpdated = nullableStringAdapter.fromJson(reader)
                12 -> size = nullableStringAdapter.fromJson(reader)
                13 -> timeCreated = nullableStringAdapter.fromJson(reader)
                14 -> id = nullableStringAdapter.fromJson(reader)
                15 -> selfLink = nullableStringAdapter.fromJson(reader)
                16 -> storageClass = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader on the next key, so
                    // extra fields in the payload are tolerated.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace that matches beginObject before the object is built.
        reader.endObject()
        // For example, an object with only name and mediaLink yields a ReportFile whose other
        // fifteen properties are null.
        return ReportFile(
                kind = kind,
                contentType = contentType,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                etag = etag,
                generation = generation,
                md5Hash = md5Hash,
                bucket = bucket,
                updated = updated,
                crc32c = crc32c,
                metageneration = metageneration,
                mediaLink = mediaLink ?: throw Util.missingProperty("mediaLink", "mediaLink", reader),
                timeStorageClassUpdated = timeStorageClassUpdated,
                size = size,
                timeCreated = timeCreated,
                id = id,
                selfLink = selfLink,
                storageClass = storageClass
        )
    }

    /**
     * Writes every key, even null ones; whether a null entry survives in the output depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ReportFile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kind")
        nullableStringAdapter.toJson(writer, value_.kind)

        writer.name("contentType")
        nullableStringAdapter.toJson(writer, value_.contentType)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("etag")
        nullableStringAdapter.toJson(writer, value_.etag)

        writer.name("generation")
        nullableStringAdapter.toJson(writer, value_.generation)

        writer.name("md5Hash")
        nullableStringAdapter.toJson(writer, value_.md5Hash)

        writer.name("bucket")
        nullableStringAdapter.toJson(writer, value_.bucket)

        writer.name("updated")
        nullableStringAdapter.toJson(writer, value_.updated)

        writer.name("crc32c")
        nullableStringAdapter.toJson(writer, value_.crc32c)

        writer.name("metageneration")
        nullableStringAdapter.toJson(writer, value_.metageneration)

        writer.name("mediaLink")
        stringAdapter.toJson(writer, value_.mediaLink)

        writer.name("timeStorageClassUpdated")
        nullableStringAdapter.toJson(writer, value_.timeStorageClassUpdated)

        writer.name("size")
        nullableStringAdapter.toJson(writer, value_.size)

        writer.name("timeCreated")
        nullableStringAdapter.toJson(writer, value_.timeCreated)

        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("selfLink")
        nullableStringAdapter.toJson(writer, value_.selfLink)

        writer.name("storageClass")
        nullableStringAdapter.toJson(writer, value_.storageClass)

        writer.endObject()
    }

    /**
     * Identifies this adapter when it is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ReportFile)"

}
