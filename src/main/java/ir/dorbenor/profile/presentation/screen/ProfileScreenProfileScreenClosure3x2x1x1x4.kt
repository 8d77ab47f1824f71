/*
 * Renders the mobile number as a read-only lazy list item, showing the profile's mobile or an
 * empty string when the profile or number is null. It never writes back: the change handler does
 * nothing and readOnly is set, while enabled stays true. Unlike the editable fields, it has no
 * focus requesters, keyboard actions or scroll handling.
 */
package ir.dorbenor.profile.presentation.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.profile.presentation.viewModel.ProfileUiState

class ProfileScreenProfileScreenClosure3x2x1x1x4(
    private val profileState: State<ProfileUiState>
) : @Composable (LazyItemScope) -> Unit
{
    @Composable
    override fun invoke(itemScope: LazyItemScope)
    {
        TextInput(
            value = profileState.value.profile.value?.mobile.orEmpty(),
            onValueChange = {},
            label = { Text(text = "Mobile") },
            placeholder = { Text(text = "Mobile number") },
            labelColor = LocalColors.current.iBlue,
            readOnly = true,
            enabled = true,
            borderColor = LocalColors.current.iGreyLight.copy(alpha = 0.3f),
            modifier = Modifier
                .padding(
                    horizontal = LocalDimensions.current.paddingLarge,
                    vertical = LocalDimensions.current.paddingSmall,
                )
        )
    }
}
