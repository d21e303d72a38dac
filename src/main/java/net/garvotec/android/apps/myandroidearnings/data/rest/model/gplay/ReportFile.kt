/*
 * Models one report file entry read from JSON, with every value kept as text, including size and
 * timestamps, so callers must parse them themselves. Only name and mediaLink are non-null, and
 * ReportFileJsonAdapter fails on input that lacks either.
 */
package net.garvotec.android.apps.myandroidearnings.data.rest.model.gplay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi finds the adapter through the class name ReportFileJsonAdapter,
 * so both must be renamed together.
 */
@JsonClass(generateAdapter = true)
data class ReportFile(
    @field:Json(name = "kind") val kind: String?,
    @field:Json(name = "contentType") val contentType: String?,
    @field:Json(name = "name") val name: String,
    @field:Json(name = "etag") val etag: String?,
    @field:Json(name = "generation") val generation: String?,
    @field:Json(name = "md5Hash") val md5Hash: String?,
    @field:Json(name = "bucket") val bucket: String?,
    @field:Json(name = "updated") val updated: String?,
    @field:Json(name = "crc32c") val crc32c: String?,
    @field:Json(name = "metageneration") val metageneration: String?,
    @field:Json(name = "mediaLink") val mediaLink: String,
    @field:Json(name = "timeStorageClassUpdated") val timeStorageClassUpdated: String?,
    @field:Json(name = "size") val size: String?,
    @field:Json(name = "timeCreated") val timeCreated: String?,
    @field:Json(name = "id") val id: String?,
    @field:Json(name = "selfLink") val selfLink: String?,
    @field:Json(name = "storageClass") val storageClass: String?
)
