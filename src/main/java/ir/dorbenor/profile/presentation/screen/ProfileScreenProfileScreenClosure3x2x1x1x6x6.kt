/*
 * Draws the fixed "IR" prefix shown with the IBAN field, tinted by whether an IBAN has been
 * entered. It reads the profile's iban from the shared UI state on each composition, so the tint
 * follows state changes without any extra wiring.
 */
package ir.dorbenor.profile.presentation.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.profile.presentation.viewModel.ProfileUiState

class ProfileScreenProfileScreenClosure3x2x1x1x6x6(
    private val profileState: State<ProfileUiState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Dark grey only when the profile exists and iban is a non-empty string. A null profile, a
        // null iban or "" all give light grey, which mirrors the national-code label logic.
        val irPrefixColor =
            if (profileState.value.profile.value
                    ?.iban != null &&
                !profileState.value.profile.value
                    ?.iban
                    .isNullOrEmpty()
            ) {
                LocalColors.current.iGreyDark
            } else {
                LocalColors.current.iGreyLight
            }

        // The text is a fixed literal, so only its colour reacts to state.
        RTLText(
            text = "IR",
            modifier =
                Modifier.padding(top = 2.dp),
            color = irPrefixColor,
            style = LocalTypography.current.contentSmall,
        )
    }
}
