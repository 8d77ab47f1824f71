/*
 * Holds a version string plus an optional message, download link and title.
 */
package ir.dorbenor.splash.domain.entity

data class VersionResponse(
    val version: String,
    val message: String? = null,
    val downloadLink: String? = null,
    val title: String? = null
)
