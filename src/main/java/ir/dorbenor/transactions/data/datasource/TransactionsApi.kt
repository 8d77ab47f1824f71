/*
 * Declares the Retrofit endpoints for paged transaction lists and invoice details, each sending
 * its page number as the page query parameter.
 */
package ir.dorbenor.transactions.data.datasource

import ir.dorbenor.transactions.domain.entity.TransactionDetailResponse
import ir.dorbenor.transactions.domain.entity.TransactionsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TransactionsApi {
    @GET("transactions")
    suspend fun fetchTransactions(@Query("page") page: Int): TransactionsResponse

    /**
     * The id fills the {id} segment, so id 7 with page 2 requests invoices/7?page=2.
     */
    @GET("invoices/{id}")
    suspend fun fetchTransactionDetail(
            @Path("id") id: Int, @Query("page") page: Int): TransactionDetailResponse
}
