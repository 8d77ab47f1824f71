/*
 * Holds a table's columns and rows, both required, non-null lists.
 */
package ir.dorbenor.debts.domain.entity.debtResponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Detail(
        val columns: List<DebtTableColumn>,
        val rows: List<DebtTableRow>
)
