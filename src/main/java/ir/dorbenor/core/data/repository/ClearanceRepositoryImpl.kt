package ir.dorbenor.core.data.repository

import ir.dorbenor.core.data.datasource.clearance.ClearanceRemoteDataSource
import ir.dorbenor.core.data.model.ClearanceResponseModel
import ir.dorbenor.core.data.model.ClearanceResultModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.repository.ClearanceRepository

internal class ClearanceRepositoryImpl(
    private val clearanceRemoteDataSource: ClearanceRemoteDataSource,
) : ClearanceRepository {

    override suspend fun fetchClearanceByNationalCode(
        nationalCode: String,
        inquiryType: String,
        plate: String,
    ): DataResult<ClearanceResultModel> {
        return clearanceRemoteDataSource.fetchClearanceByNationalCode(
            nationalCode = nationalCode,
            inquiryType = inquiryType,
            plate = plate,
        )
    }

    override suspend fun fetchInvoiceItems(
        insuranceCode: Int,
        insuranceType: String,
    ): DataResult<ClearanceResponseModel> {
        return clearanceRemoteDataSource.fetchInvoiceItems(
            insuranceCode = insuranceCode,
            insuranceType = insuranceType,
        )
    }


    override suspend fun downloadClearanceByInvoiceId(billID: Int): DataResult<ClearanceResultModel> {
        return clearanceRemoteDataSource.downloadClearanceByInvoiceId(
            billId = billID,
        )
    }
}
