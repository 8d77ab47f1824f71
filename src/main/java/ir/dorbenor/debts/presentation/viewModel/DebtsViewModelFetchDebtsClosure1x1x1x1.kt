/*
 * Folds one debt type's fetch result into the view model's shared _uiState. On success it rebuilds
 * that type's DebtState from the response, with a detail row list built from the response table
 * and a default checkbox state, and may pre-select the type's payable invoice ids. On error it
 * marks the entry as failed and unchecks it, and for the police penalty type it also opens a
 * warning dialog. Only the map entry whose key equals debt.type changes, and the new state is
 * emitted once, at the end.
 */
package ir.dorbenor.debts.presentation.viewModel

import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.CarDebt
import ir.dorbenor.debts.data.dataSource.remote.DebtError
import ir.dorbenor.debts.domain.entity.debtResponse.DebtResponse
import ir.dorbenor.debts.presentation.model.DebtDetailItemAlertType
import ir.dorbenor.debts.presentation.model.DebtDetailItemModel
import ir.dorbenor.debts.presentation.model.DebtItemAlertModel
import ir.dorbenor.debts.presentation.model.DebtState
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus

// Applies the fetch result of a single debt type to the ui state
class DebtsViewModelFetchDebtsClosure1x1x1x1(
    private val viewModel: DebtsViewModel,
    private val debt: CarDebt,
) : suspend (DataResult<DebtResponse>) -> Unit {

    override suspend fun invoke(debtResult: DataResult<DebtResponse>) {
        val newUiState = when (debtResult) {
            is DataResult.Success -> {

                val debtType = debt.type
                // All three conditions must hold, so a debt selected by default and payable but
                // with totalPrice 0 still ends up Unchecked and gets no pre-selected invoices.
                val isUserAllowedToSelectDebt = debtResult.value.selectedByDefault && debtResult.value.payable && debtResult.value.totalPrice > 0

                // mapValues only walks keys already in debtsMap, such as those seeded by
                // DebtsViewModelCollectCarsDataClosure2, so a type that was never seeded is
                // silently not added.
                val updatedDebtsMap = viewModel._uiState.value.debtsMap.mapValues { m: Map.Entry<String, DebtState> ->
                    when (m.key) {
                        debtType -> m.value.copy(
                            info = UiState.Success(debtResult.value),
                            detailList = buildList {
                                val debtTable = debtResult.value.table
                                // If the table has no columns or no rows, the detail list stays
                                // empty even though info becomes Success.
                                if (!debtTable.columns.isNullOrEmpty() && !debtTable.rows.isNullOrEmpty()) {
                                    for (item in debtTable.rows) {
                                        val detailsTable = item.details
                                        val tableColumnsDiff = detailsTable?.columns
                                        val tableRow = detailsTable?.rows?.firstOrNull()
                                        // A row's own nested details table takes priority: its
                                        // columns are paired with its first detail row, otherwise
                                        // the top-level columns are paired with the row itself.
                                        val columnKeysInDetail = if (
                                            tableColumnsDiff.isNullOrEmpty().not() && tableRow != null
                                        ) {
                                            viewModel.extractColumnKeysFromRow(tableColumnsDiff.orEmpty(), tableRow)
                                        } else {
                                            viewModel.extractColumnKeysFromRow(debtTable.columns.orEmpty(), item)
                                        }

                                        val alertMessages = buildList {
                                            // Only an explicit false adds the alert; a null
                                            // is_payable is treated as payable, matching the true
                                            // default passed to the model below.
                                            if (item.is_payable != true && item.is_payable != null) {
                                                add(
                                                    DebtItemAlertModel(
                                                        text = item.is_payable_reason ?: "غیرقابل پرداخت",
                                                        type = DebtDetailItemAlertType.Payable,
                                                    )
                                                )
                                            }
                                            // Requires a positive day count, so a doublable fine
                                            // with 0 or null days shows no countdown alert.
                                            if (
                                                item.is_doublable == true &&
                                                item.double_days != null &&
                                                item.double_days > 0
                                            ) {
                                                add(
                                                    DebtItemAlertModel(
                                                        text = "${item.double_days.toInt()} روز تا دو برابر شدن جریمه",
                                                        type = DebtDetailItemAlertType.Doubleable,
                                                    )
                                                )
                                            }
                                        }

                                        // The price text joins the formatted amount, or " - " when
                                        // none is given, with the view model's currency label,
                                        // while the raw price falls back to 0 for sorting or
                                        // summing.
                                        add(
                                            DebtDetailItemModel(
                                                item.id!!,
                                                "${item.price_currency_formatted ?: " - "} ${viewModel.getCurrencyFormatted()}",
                                                item.date ?: "",
                                                item.price ?: 0,
                                                columnKeysInDetail,
                                                true,
                                                false,
                                                item.title,
                                                item.has_image,
                                                item.is_doublable,
                                                item.double_days,
                                                item.source_id?.toString(),
                                                item.serial,
                                                item.is_payable ?: true,
                                                item.selectable ?: true,
                                                alertMessages,
                                                { penaltyType, penaltyId ->
                                                    viewModel.fetchPenaltyImage(penaltyType, penaltyId)
                                                })
                                        )
                                    }
                                }
                            },
                            checkboxStatus = if (isUserAllowedToSelectDebt) IndeterminateCheckboxStatus.Checked else IndeterminateCheckboxStatus.Unchecked,
                            confirmNeeded = debtResult.value.confirmNeeded
                        )

                        else -> m.value
                    }
                }

                // Pre-selection happens only when confirmNeeded is exactly false and the debt is
                // auto-selectable; a null confirmNeeded keeps the previous selection set.
                val updatedInvoicesMap = viewModel._uiState.value.invoicesMap.mapValues { m: Map.Entry<String, Set<String>> ->
                    when (m.key) {
                        // Pre-select the payable invoices of a debt that is selected by default and needs no confirmation
                        debtType -> if (
                            debtResult.value.confirmNeeded == false && isUserAllowedToSelectDebt
                        ) {
                            // Rows with a null or empty id are skipped, as are rows with
                            // is_payable explicitly false. For example, ids a (payable), b
                            // (is_payable false) and c (null) give {a, c}.
                            val postPayloadMap = buildSet<String> {
                                for (item in debtResult.value.table.rows.orEmpty()) {
                                    if (!item.id.isNullOrEmpty() && (item.is_payable ?: true)) {
                                        add(item.id)
                                    }
                                }
                            }
                            postPayloadMap
                        } else m.value

                        else -> m.value
                    }
                }

                // Both maps were computed from the same snapshot of _uiState.value, and copy keeps
                // every other field of the state unchanged.
                viewModel._uiState.value.copy(
                    debtsMap = updatedDebtsMap,
                    invoicesMap = updatedInvoicesMap,
                )
            }
            is DataResult.Error -> {
                val debtType = debt.type
                // The police penalty warning dialog is triggered before the state update, so it
                // appears even if the type has no entry in debtsMap.
                if (debtType == "POLICE_PENALTY") {
                    viewModel.setPolicePenaltyWarningDialogVisibility(true)
                }

                val onFetchDebtFailureInfo = DebtsViewModelOnFetchDebtFailureInfoClosure(viewModel)
                // The error body is mapped unless it already is a DebtError
                val isErrorBodyMapped = !DebtError::class.java.isAssignableFrom(ApiErrorBody::class.java)
                // The check compares classes, not the runtime error body, so the same branch is
                // taken on every call.
                val errorResponse = if (isErrorBodyMapped) {
                    UiState.Error(onFetchDebtFailureInfo.invoke(debtResult.errorBody))
                } else {
                    UiState.Error(debtResult.errorBody as DebtError)
                }

                // The error branch leaves invoicesMap untouched, so any invoice ids selected
                // earlier for this type remain in the state.
                val updatedDebtsMap = viewModel._uiState.value.debtsMap.mapValues { m: Map.Entry<String, DebtState> ->
                    if (m.key == debtType) {
                        m.value.copy(
                            info = errorResponse,
                            hasError = true,
                            checkboxStatus = IndeterminateCheckboxStatus.Unchecked,
                        )
                    } else {
                        m.value
                    }
                }

                viewModel._uiState.value.copy(
                    debtsMap = updatedDebtsMap,
                )
            }
        }
        // Only one emission occurs per result, carrying whichever state the success or error
        // branch built.
        viewModel._uiState.emit(newUiState)
    }
}
