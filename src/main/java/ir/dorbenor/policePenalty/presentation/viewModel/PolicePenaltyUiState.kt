/*
 * Combines the screen's state into one immutable value, nesting the smaller state classes
 * alongside sheet flags, the current inquiry and a payment URL; every field has a default, so the
 * empty constructor gives the starting state.
 */
package ir.dorbenor.policePenalty.presentation.viewModel

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.policePenalty.domain.entity.inquiry.PolicePenaltyInquiryResponse

/**
 * carsInfo pairs a selected car with the car list result, both null at first; factorSheetState is
 * typed Nothing?, so it can only hold null.
 */
data class PolicePenaltyUiState(
    val initialState: InitialState = InitialState(),
    val inquiryConstant: InquiryConstant = InquiryConstant(),
    val carsInfo: Pair<Car?, DataResult<List<Car>>?> = Pair(null, null),
    val isCarSelectionSheetVisible: Boolean = false,
    val isFactorSheetVisible: Boolean = false,
    val currentPolicePenaltyInquiry: PolicePenaltyInquiryResponse? = null,
    val factorSheetState: Nothing? = null,
    val ipgPaymentUrl: String? = null,
    val inputState: InputState = InputState(),
    val otpSheetState: OtpSheetState = OtpSheetState()
)
