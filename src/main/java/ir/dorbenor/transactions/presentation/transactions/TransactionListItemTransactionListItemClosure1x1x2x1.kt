package ir.dorbenor.transactions.presentation.transactions

import ir.dorbenor.transactions.domain.entity.TransactionModel

/**
 * Suspend callback that forwards the given transaction to the detail navigation handler.
 */
class TransactionListItemTransactionListItemClosure1x1x2x1(
    val onNavigateToDetail: (TransactionModel) -> Unit,
    val transaction: TransactionModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Navigates with the transaction captured at construction; each invoke calls the handler
        // again.
        onNavigateToDetail(transaction)
    }
}
