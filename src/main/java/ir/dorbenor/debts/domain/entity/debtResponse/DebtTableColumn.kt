/*
 * Holds one table column's optional key and display title strings.
 */
package ir.dorbenor.debts.domain.entity.debtResponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DebtTableColumn(
    val key: String?,
    val title: String?,
)
