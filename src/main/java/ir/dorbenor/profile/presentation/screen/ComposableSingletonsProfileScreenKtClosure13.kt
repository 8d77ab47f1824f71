/*
 * Shows a fixed Persian caption through RTLText using contentSmall, recoloured to the theme's
 * light grey.
 */
package ir.dorbenor.profile.presentation.screen

import androidx.compose.runtime.Composable
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

// "کد ملی" label
object ComposableSingletonsProfileScreenKtClosure13 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading LocalTypography and LocalColors through current makes the style follow whichever
        // theme values the nearest provider supplies.
        RTLText(
            "کد ملی",
            style = LocalTypography.current.contentSmall.copy(
                color = LocalColors.current.iGreyLight,
            ),
        )
    }
}
