/*
 * Retrofit endpoints for clearance data: a paged, type-filtered list of invoice items, plus two
 * clearance lookups, one by invoice id and one by vin with national code and licence.
 */
package ir.dorbenor.core.data.datasource.clearance

import ir.dorbenor.core.data.model.ClearanceResponseModel
import ir.dorbenor.core.data.model.ClearanceResultModel
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ClearanceApi {

    @GET("invoice-items")
    suspend fun fetchInvoiceItems(
        @Query("page") page: Int,
        @Query("type") type: String
    ): ClearanceResponseModel

    /**
     * An invoiceId of 42 requests invoice-items/42/clearance relative to the base URL.
     */
    @GET("invoice-items/{invoiceId}/clearance")
    suspend fun downloadClearanceByInvoiceId(
        @Path("invoiceId") invoiceId: Int,
    ): ClearanceResultModel

    @GET("annual-toll/{vin}/clearance")
    suspend fun fetchClearanceByNationalCode(
        @Path("vin") vin: String,
        @Query("national_code") nationalCode: String,
        @Query("license") license: String
    ): ClearanceResultModel
}
