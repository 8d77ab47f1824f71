/*
 * Supplies the label for the last-name field: an RTLText in the small content style whose colour
 * shows whether the profile holds a last name.
 */
package ir.dorbenor.profile.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.profile.presentation.viewModel.ProfileUiState

/**
 * Lambda for last name field label.
 *
 * @property profileState State of profile for last name value.
 */
class ProfileScreenProfileScreenClosure3x2x1x1x2x7(
    private val profileState: State<ProfileUiState>,
) : @Composable () -> Unit {
    /**
     * Reading profileState.value here makes the label recompose whenever the last name changes.
     */
    @Composable
    override fun invoke() {
        RTLText(
            text = "نام خانوادگی",
            style =
                LocalTypography.current.contentSmall.copy(
                    color =
                        if (profileState.value.profile.value
                                ?.lastName
                                ?.isNotEmpty() == true
                        ) {
                            // Used only when lastName is non-null and has at least one character.
                            LocalColors.current.iGreyDark
                        } else {
                            // A null profile, a null lastName and an empty string all land here.
                            LocalColors.current.iGreyLight
                        },
                ),
        )
    }
}
