/*
 * Describes the JSON body that carries a device's push token, package name, several optional
 * identifiers and device metadata. Only packageName and meta must be given; every other field
 * defaults to null.
 */
package ir.dorbenor.app.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FirebaseInformationBody(
    @Json(name = "fcm_token")
    val fcmToken: String? = null,
    @Json(name = "package_name")
    val packageName: String,
    @Json(name = "metrix_user_id")
    val metrixUserId: String? = null,
    @Json(name = "metrix_session_id")
    val metrixSessionId: String? = null,
    @Json(name = "metrix_session_number")
    val metrixSessionNumber: String? = null,
    @Json(name = "advertising_id")
    val advertisingId: String? = null,
    val meta: DeviceMetaData
)
