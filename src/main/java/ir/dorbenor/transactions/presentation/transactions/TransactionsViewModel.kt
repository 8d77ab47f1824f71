package ir.dorbenor.transactions.presentation.transactions

import androidx.lifecycle.ViewModel
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.transactions.domain.repository.TransactionsRepository
import ir.dorbenor.transactions.domain.useCase.ConvertGregorianToPersianUseCase

class TransactionsViewModel(
    val transactionsRepository: TransactionsRepository?,
    val appRepository: AppRepository,
    val convertGregorianToPersianUseCase: ConvertGregorianToPersianUseCase
) : ViewModel()
