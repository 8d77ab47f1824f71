/*
 * Builds a keyboard action that moves focus to the national-code field.
 */
package ir.dorbenor.profile.presentation.screen

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

/**
 * requestFocus throws if the requester is not yet attached through a focusRequester modifier.
 */
fun ProfileScreenProfileScreenClosure3x2x1x1x3x2(
    nationalCodeRequester: FocusRequester
): KeyboardActionScope.() -> Unit =
    { nationalCodeRequester.requestFocus() }
