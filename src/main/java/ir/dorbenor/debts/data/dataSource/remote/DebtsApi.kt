/*
 * Retrofit declarations for the two debt endpoints, which the remote data source calls inside
 * apiRunner.
 */
package ir.dorbenor.debts.data.dataSource.remote

import ir.dorbenor.debts.domain.entity.debtResponse.DebtResponse
import ir.dorbenor.debts.domain.entity.penaltyImage.PenaltyImageResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DebtsApi {

    @GET("police-penalty-inquiries/{inquiryId}/image/{serialId}")
    suspend fun fetchPenaltyImage(
        @Path("inquiryId") inquiryId: String,
        @Path("serialId") serialId: String
    ): PenaltyImageResponse


    /**
     * Both ids go into the path as strings; when secret is null Retrofit leaves out the
     * meta[secret] query parameter entirely.
     */
    @GET("car/{carId}/debts")
    suspend fun fetchDebt(
        @Path("carId") carId: String,
        @Query("type") debtType: String,
        @Query("meta[secret]") secret: String?
    ): DebtResponse

}
