/*
 * Renders one debt row of the first car in the UI state, picked by index. Rows whose type falls
 * outside a non-empty filter are skipped, and the row's checkbox, press and update callbacks go to
 * the view model or the caller.
 */
package ir.dorbenor.debts.presentation.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import ir.dorbenor.debts.presentation.model.CarInfoConfirmationOrUpdatingData
import ir.dorbenor.debts.presentation.model.DebtsUiState
import ir.dorbenor.debts.presentation.viewModel.DebtsViewModel
import ir.dorbenor.debts.presentation.widget.debt.DebtItem

class DebtsScreenDebtsScreenClosure2x2x1x2x1x2(
    private val filterTypes: List<String>?,
    private val uiState: State<DebtsUiState>,
    private val onDebtItemPressed: (index: Int) -> Unit,
    private val debtsViewModel: DebtsViewModel
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {

        // A null or empty filter shows every debt.
        if (!filterTypes.isNullOrEmpty()) {

            // Filtered-out rows return before emitting anything, so they render nothing.
            if (filterTypes?.contains(uiState.value.carsInfo.first!!.debts!![index].type) == false)
                return
        }

        // A missing map entry or a null priceToPay counts as 0, so priceToPay 0 gives false and
        // 1500 gives true.
        val hasPriceToPay =
            (uiState.value.debtsMap[uiState.value.carsInfo.first!!.debts!![index].type]?.priceToPay ?: 0) > 0

        // The remember call keeps one press lambda per callback and index, so DebtItem gets the
        // same instance across recompositions.
        DebtItem(
            uiState.value.carsInfo.first!!.debts!![index],
            uiState.value.debtsMap[uiState.value.carsInfo.first!!.debts!![index].type]!!,
            { debtType, checkboxStatus ->
                debtsViewModel.onDebtItemCheckBoxPressed(debtType, checkboxStatus)
            },
            remember(onDebtItemPressed, index) { { onDebtItemPressed(index) } },
            {
                // This is read at tap time, so the payload reflects the current state; masked
                // values prefer info.value and fall back to info.error.
                val updateForDebt = uiState.value.carsInfo.first!!.debts!![index]
                val updateForThisDebtTypeState = uiState.value.debtsMap[updateForDebt.type]?.info
                debtsViewModel.toggleConfirmOrUpdateCarInfoSheetVisibility(
                    CarInfoConfirmationOrUpdatingData(
                        uiState.value.carsInfo.first!!,
                        updateForDebt.type,
                        updateForThisDebtTypeState?.value?.maskedVin
                            ?: updateForThisDebtTypeState?.error?.maskedVin,
                        updateForThisDebtTypeState?.value?.maskedNationalCode
                            ?: updateForThisDebtTypeState?.error?.maskedNationalCode,
                        null
                    )
                )
            },
            hasPriceToPay,
            debtsViewModel.getCurrencyFormatted()
        )
    }

}
