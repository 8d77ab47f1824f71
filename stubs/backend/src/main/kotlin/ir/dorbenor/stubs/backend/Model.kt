// Stand-in for the Dorbenor API server, which cannot be had: the records it keeps in memory.
package ir.dorbenor.stubs.backend

import java.time.Instant
import java.time.temporal.ChronoUnit

class User(val id: Int, val mobile: String, val referralCode: String, val referredBy: Int?) {
    var firstName: String? = null
    var lastName: String? = null
    var nationalCode: String? = null
    var email: String? = null
    var iban: String? = null
    /** {id, name} of a city from cities.json. */
    var city: Map<String, Any?>? = null
    /** Wallet balance in rials. */
    var balance = 0
    var isReseller = false
    var directDebitActivated = false
    var directDebitAmount: Int? = null
    /** The devices sent by `POST firebase/device`, as sent (one per meta.id). */
    val devices = mutableListOf<Map<String, Any?>>()
    val usedGiftCodes = mutableSetOf<String>()
    /** The `jti`s of this user's live access tokens. */
    val tokenIds = mutableSetOf<String>()

    val profileCompleted get() = !firstName.isNullOrBlank() && !lastName.isNullOrBlank() && !nationalCode.isNullOrBlank()
}

class CarRecord(val id: Int, val userId: Int, var license: String) {
    val createdAt = now()
    var title: String? = null
    var vin: String? = null
    var nationalCode: String? = null
    var freewayAutoPay = false
    var tehranAutoPay = false
    var vehicleModelId: Int? = null
    var vehicleBrandId: Int? = null
}

/** A bank-gateway payment; paid only when a test says so (`POST /stub/payments/{id}/paid`). */
class Payment(
    val id: Int,
    val userId: Int,
    val amount: Int,
    val invoiceId: Int?,
    val gateway: String,
    val callback: String?,
    val verificationKey: String,
    val token: String,
) {
    val createdAt = now()
    var paid = false
}

class Invoice(val id: Int, val userId: Int, val title: String, val price: Int, val discount: Int = 0) {
    val createdAt = now()
    var paid = false
    /** The debt rows (debts.json ids) it pays, and their types. */
    var debtIds: Set<String> = emptySet()
    var serviceType = "WALLET"
    val payable get() = price - discount
}

/** The version gate: below [minimum] → FORCE_UPDATE, below [latest] → NEEDS_UPDATE, else UP_TO_DATE. */
data class VersionPolicy(
    val latest: String,
    val minimum: String,
    val forceUpdateMessage: String? = null,
    val needsUpdateMessage: String? = null,
    /** Download link per `store` query value, with a "default". */
    val downloadLinks: Map<String, String> = emptyMap(),
) {
    fun status(version: String): String = when {
        compareVersions(version, minimum) < 0 -> "FORCE_UPDATE"
        compareVersions(version, latest) < 0 -> "NEEDS_UPDATE"
        else -> "UP_TO_DATE"
    }

    fun downloadLink(store: String?): String? = downloadLinks[store] ?: downloadLinks["default"]

    fun toMap(): Map<String, Any?> = mapOf(
        "latest" to latest, "minimum" to minimum, "force_update_message" to forceUpdateMessage,
        "needs_update_message" to needsUpdateMessage, "download_links" to downloadLinks,
    )

    /** This policy with the fields present in [map] (same keys as version-policy.json) replaced. */
    @Suppress("UNCHECKED_CAST")
    fun updatedWith(map: Map<String, Any?>) = VersionPolicy(
        latest = map.str("latest") ?: latest,
        minimum = map.str("minimum") ?: minimum,
        forceUpdateMessage = if ("force_update_message" in map) map.str("force_update_message") else forceUpdateMessage,
        needsUpdateMessage = if ("needs_update_message" in map) map.str("needs_update_message") else needsUpdateMessage,
        downloadLinks = (map["download_links"] as? Map<String, String>) ?: downloadLinks,
    )

    companion object {
        /** "4.1.6+64" → [4, 1, 6] and build 64; null when it is not a version. */
        fun parse(version: String): Pair<List<Int>, Int>? {
            val base = version.substringBefore('+').split('.').map { it.trim().toIntOrNull() ?: return null }
            val build = if ('+' in version) version.substringAfter('+').trim().toIntOrNull() ?: return null else 0
            return base to build
        }

        fun compareVersions(a: String, b: String): Int {
            val (baseA, buildA) = parse(a) ?: return -1
            val (baseB, buildB) = parse(b) ?: return 1
            for (i in 0 until maxOf(baseA.size, baseB.size)) {
                val c = baseA.getOrElse(i) { 0 }.compareTo(baseB.getOrElse(i) { 0 })
                if (c != 0) return c
            }
            return buildA.compareTo(buildB)
        }
    }
}

/** Now, as the app parses dates: yyyy-MM-dd'T'HH:mm:ss'Z' (UTC). */
fun now(): String = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()
