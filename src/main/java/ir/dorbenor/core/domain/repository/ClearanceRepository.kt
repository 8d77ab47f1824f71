/*
 * Fetches a clearance result by VIN, national code and license, pages of invoice items filtered by
 * type, and the clearance for one invoice id, each wrapped in a DataResult.
 */
package ir.dorbenor.core.domain.repository

import ir.dorbenor.core.data.model.ClearanceResponseModel
import ir.dorbenor.core.data.model.ClearanceResultModel
import ir.dorbenor.core.domain.DataResult

interface ClearanceRepository {
    suspend fun fetchClearanceByNationalCode(
        vin: String,
        nationalCode: String,
        license: String
    ): DataResult<ClearanceResultModel>
    suspend fun fetchInvoiceItems(
        page: Int,
        type: String
    ): DataResult<ClearanceResponseModel>
    suspend fun downloadClearanceByInvoiceId(invoiceId: Int): DataResult<ClearanceResultModel>
}
