/*
 * Implements the clearance data source by passing each ClearanceApi call, as a suspend lambda, to
 * the injected ApiRunner, whose invokeSuspended turns the response into the DataResult returned to
 * callers. It holds no state of its own, and arguments reach the API unchanged.
 */
package ir.dorbenor.core.data.datasource.clearance

import ir.dorbenor.core.data.model.ClearanceResponseModel
import ir.dorbenor.core.data.model.ClearanceResultModel
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import javax.inject.Inject

class ClearanceRemoteDataSourceImpl @Inject constructor(
    val clearanceApi: ClearanceApi,
    val apiRunner: ApiRunner
) : ClearanceRemoteDataSource {
    override suspend fun fetchInvoiceItems(page: Int, type: String): DataResult<ClearanceResponseModel> {
        return apiRunner.invokeSuspended { clearanceApi.fetchInvoiceItems(page, type) }
    }

    override suspend fun downloadClearanceByInvoiceId(invoiceId: Int): DataResult<ClearanceResultModel> {
        return apiRunner.invokeSuspended { clearanceApi.downloadClearanceByInvoiceId(invoiceId) }
    }
    override suspend fun fetchClearanceByNationalCode(
        vin: String,
        nationalCode: String,
        license: String
    ): DataResult<ClearanceResultModel> {
        // The lambda is handed over without being run, so the request is made only if and when
        // ApiRunner invokes it.
        return apiRunner.invokeSuspended {
            clearanceApi.fetchClearanceByNationalCode(vin, nationalCode, license)
        }
    }
}
