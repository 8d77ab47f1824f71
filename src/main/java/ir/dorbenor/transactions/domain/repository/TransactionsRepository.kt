/*
 * Declares how transaction data is loaded. Both calls suspend and wrap their result in DataResult:
 * one fetches a page of the transaction list, and the other fetches the detail for one transaction
 * id at a given page.
 */
package ir.dorbenor.transactions.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.transactions.domain.entity.TransactionDetailResponse
import ir.dorbenor.transactions.domain.entity.TransactionsResponse

interface TransactionsRepository {
    suspend fun fetchTransactionDetail(id: Int, nextPage: Int): DataResult<TransactionDetailResponse>

    suspend fun fetchTransactions(nextPage: Int): DataResult<TransactionsResponse>
}
