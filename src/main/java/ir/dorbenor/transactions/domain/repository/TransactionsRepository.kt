package ir.dorbenor.transactions.domain.repository

interface TransactionsRepository {
}
