/*
 * Holds one immutable snapshot of the clearance screen: an optional Car paired with a car-list
 * load state, the typed national code and VIN, two visibility flags, a page counter, and the load
 * states of two requests.
 */
package ir.dorbenor.clearance.presenetation.viewModel

import ir.dorbenor.core.data.model.ClearanceResponseModel
import ir.dorbenor.core.data.model.ClearanceResultModel
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.Car

/**
 * Every field has a default, so ClearanceUiState() is the starting state: no Car, all requests
 * Empty, blank inputs, both flags false and paginationCount at 1. Being a data class, copy can
 * change single fields.
 */
data class ClearanceUiState(
    val carsInfo:Pair<Car?,UiState<List<Car>,ApiErrorBody>> = Pair(null,UiState.Empty),
    val currentNationalCode:String = "",
    val currentVinNumber:String = "",
    val isShownChoseCarsBottomSheet:Boolean = false,
    val paginationCount:Int = 1,
    val clearance:UiState<ClearanceResponseModel,ApiErrorBody> = UiState.Empty,
    val requestClearance:UiState<ClearanceResultModel,ApiErrorBody> = UiState.Empty,
    val isShownClearancePayment:Boolean = false
)
