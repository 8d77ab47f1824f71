/*
 * Version response body: version is required, while message and download_link may be null or
 * absent.
 */
package ir.dorbenor.splash.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionResponseModel(
    val version: String,

    val message: String?,

    @Json(name = "download_link")
    val downloadLink: String?,
)
