/*
 * Holds the contact-us screen state, where info starts Empty before any fetch.
 */
package ir.dorbenor.contactUs.presentation

import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.UiState

data class ContactUsUiState(
    val info: UiState<Map<String, Any>, ApiErrorBody> = UiState.Empty,
)
