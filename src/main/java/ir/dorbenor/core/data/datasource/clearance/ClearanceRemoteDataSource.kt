/*
 * Contract for the remote clearance calls, matching ClearanceApi one for one but returning each
 * response wrapped in a DataResult, so callers get a result object rather than the raw model.
 */
package ir.dorbenor.core.data.datasource.clearance

import ir.dorbenor.core.data.model.ClearanceResponseModel
import ir.dorbenor.core.data.model.ClearanceResultModel
import ir.dorbenor.core.domain.DataResult

interface ClearanceRemoteDataSource {
    suspend fun fetchInvoiceItems(page: Int, type: String): DataResult<ClearanceResponseModel>

    suspend fun downloadClearanceByInvoiceId(invoiceId: Int): DataResult<ClearanceResultModel>

    suspend fun fetchClearanceByNationalCode(
        vin: String,
        nationalCode: String,
        license: String
    ): DataResult<ClearanceResultModel>
}
