/*
 * Holds device and build details as an immutable Moshi record. generateAdapter asks for a
 * generated adapter, and the @Json names map camelCase properties onto snake_case JSON keys.
 */
package ir.dorbenor.app.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceMetaData(
    val brand: String,
    val model: String,
    val id: String,
    val sdk: Int,
    val manufacture: String,
    val user: String,
    val type: String,
    @Json(name = "version_code_base")
    val versionCodeBase: Int,
    @Json(name = "version_incremental")
    val versionIncremental: String,
    val board: String,
    val host: String,
    val fingerprint: String,
    @Json(name = "release_version")
    val releaseVersion: String,
)
