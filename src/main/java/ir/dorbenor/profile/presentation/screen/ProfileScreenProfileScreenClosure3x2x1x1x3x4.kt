/*
 * Builds a FocusOrder block that the focusOrder modifier uses to set a field's focus neighbours.
 */
package ir.dorbenor.profile.presentation.screen

import androidx.compose.ui.focus.FocusOrder
import androidx.compose.ui.focus.FocusRequester

/**
 * Moving forward goes to the national-code requester and moving back goes to the last-name
 * requester.
 */
fun ProfileScreenProfileScreenClosure3x2x1x1x3x4(
    nationalCodeRequester: FocusRequester,
    lastNameRequester: FocusRequester
): FocusOrder.() -> Unit =
    {
        next = nationalCodeRequester
        previous = lastNameRequester
    }
