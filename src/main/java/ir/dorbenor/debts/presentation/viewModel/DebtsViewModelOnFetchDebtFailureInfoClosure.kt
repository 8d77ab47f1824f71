package ir.dorbenor.debts.presentation.viewModel

import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.debts.data.dataSource.remote.DebtError

import kotlin.jvm.internal.FunctionReferenceImpl

class DebtsViewModelOnFetchDebtFailureInfoClosure(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    DebtsViewModel::class.java,
    "apiErrorConverter",
    "apiErrorConverter(Lir/dorbenor/core/domain/ApiErrorBody;)Lir/dorbenor/debts/data/dataSource/remote/DebtError;",
    0
), (ApiErrorBody) -> DebtError {
    override fun invoke(body: ApiErrorBody): DebtError {
        return (receiver as DebtsViewModel).apiErrorConverter(
            body
        )
    }
}
