/*
 * Holds the debts screen's state as one immutable value. Every field has a default, so
 * DebtsUiState() is the empty starting state, and the data-class copy replaces single fields.
 */
package ir.dorbenor.debts.presentation.model

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse

/**
 * Two Pair fields join a nullable payload with a Boolean that starts false. carsInfo pairs two
 * nullables that both start as null.
 */
data class DebtsUiState(
    val carsInfo: Pair<Car?, DataResult<List<Car>>?> = null to null,
    val debtsMap: Map<String, DebtState> = emptyMap(),
    val invoicesMap: Map<String, Set<String>> = emptyMap(),
    val totalPriceToPay: Int = 0,
    val isRefreshing: Boolean = false,
    val isConfirmOrUpdateCarInfoSheetVisibleOrUpdating: Pair<CarInfoConfirmationOrUpdatingData?, Boolean> = null to false,
    val debtTypeOfConfirmOrEditCarInfoSheet: String? = null,
    val isCarSelectionSheetVisible: Boolean = false,
    val debtDetailSheetState: Pair<DebtDetailData?, Boolean> = null to false,
    val isShownWalletSheet: Boolean = false,
    val isPolicePenaltyWarningDialogVisible: Boolean = false,
    val invoiceResponse: CreateInvoiceResponse? = null,
    val penaltyImageDialogState: PenaltyImageDialogState = PenaltyImageDialogState(),
)
