/*
 * Returns a focus listener that scrolls the requester's target into view whenever focus arrives.
 */
package ir.dorbenor.profile.presentation.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Focus loss and other unfocused states leave the scroll position alone.
 */
@OptIn(ExperimentalFoundationApi::class)
fun ProfileScreenProfileScreenClosure3x2x1x1x3x5(
    coroutineScope: CoroutineScope,
    bringIntoViewRequester: BringIntoViewRequester
): (FocusState) -> Unit =
    { focusState ->
        if (focusState.isFocused) {
            // The launched job belongs to the passed scope, since bringIntoView must suspend.
            coroutineScope.launch {
                bringIntoViewRequester.bringIntoView()
            }
        }
    }
