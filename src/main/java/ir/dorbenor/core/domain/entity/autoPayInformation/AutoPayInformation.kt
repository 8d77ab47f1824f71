/*
 * Groups three required dialog payloads under the keys "auto_pay_not_enabled_dialog",
 * "hint_dialog" and "insufficient_balance_dialog"; each is a nested object and none may be null or
 * absent.
 */
package ir.dorbenor.core.domain.entity.autoPayInformation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoPayInformation(
    @Json(name = "auto_pay_not_enabled_dialog")
    val autoPayNotEnabledDialog : AutoPayNotEnabledDialog,

    @Json(name = "hint_dialog")
    val autoPayHintDialog : AutoPayHintDialog,

    @Json(name = "insufficient_balance_dialog")
    val autoPayInsufficientBalanceDialog : AutoPayInsufficientBalanceDialog
)
