/*
 * Routes clearance lookups, invoice item paging and clearance downloads to one injected remote
 * data source, with no caching or mapping in between. Each method's DataResult comes straight from
 * that source.
 */
package ir.dorbenor.core.data.repository

import ir.dorbenor.core.data.datasource.clearance.ClearanceRemoteDataSource
import ir.dorbenor.core.data.model.ClearanceResponseModel
import ir.dorbenor.core.data.model.ClearanceResultModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.repository.ClearanceRepository
import javax.inject.Inject

internal class ClearanceRepositoryImpl @Inject constructor(
    private val clearanceRemoteDataSource: ClearanceRemoteDataSource,
) : ClearanceRepository {

    /**
     * All three identifiers pass through unchanged, and a failure result is returned as is.
     */
    override suspend fun fetchClearanceByNationalCode(
        vin: String,
        nationalCode: String,
        license: String,
    ): DataResult<ClearanceResultModel> {
        return clearanceRemoteDataSource.fetchClearanceByNationalCode(
            vin = vin,
            nationalCode = nationalCode,
            license = license,
        )
    }

    /**
     * No paging state is kept here, so callers track which page comes next.
     */
    override suspend fun fetchInvoiceItems(
        page: Int,
        type: String,
    ): DataResult<ClearanceResponseModel> {
        return clearanceRemoteDataSource.fetchInvoiceItems(
            page = page,
            type = type,
        )
    }


    /**
     * Yields the same result model as the national-code lookup, keyed only by the invoice id.
     */
    override suspend fun downloadClearanceByInvoiceId(invoiceId: Int): DataResult<ClearanceResultModel> {
        return clearanceRemoteDataSource.downloadClearanceByInvoiceId(
            invoiceId = invoiceId,
        )
    }
}
