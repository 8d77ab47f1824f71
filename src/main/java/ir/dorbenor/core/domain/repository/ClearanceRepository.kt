package ir.dorbenor.core.domain.repository

import ir.dorbenor.core.data.model.ClearanceResponseModel
import ir.dorbenor.core.data.model.ClearanceResultModel
import ir.dorbenor.core.domain.DataResult

interface ClearanceRepository {
    suspend fun fetchClearanceByNationalCode(
        nationalCode: String,
        serial: String,
        type: String
    ): DataResult<ClearanceResultModel>
    suspend fun fetchInvoiceItems(
        invoiceId: Int,
        invoiceNumber: String
    ): DataResult<ClearanceResponseModel>
    suspend fun downloadClearanceByInvoiceId(invoiceId: Int): DataResult<ClearanceResultModel>
}
