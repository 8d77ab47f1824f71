/*
 * Singleton composable that draws the ic_edit_profile icon, reusing the national ID label text as
 * its content description and tinting it from the theme colours.
 */
package ir.dorbenor.clearance.presenetation.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dorbenor.core.presentation.util.noRippleClickable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.R
import ir.dorbenor.core.theme.LocalColors

object ComposableSingletonsFirstTabContentKtClosure2 {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_edit_profile),
            contentDescription = "شماره ملی مالک خودرو",
            modifier = Modifier
                .requiredSize(48.dp)
                .padding(12.dp)
                .noRippleClickable {}, // the compiled ComposableSingletonsFirstTabContentKtLambda2InvokeInlinedNoRippleClickableClosure1x1
            tint = LocalColors.current.iGreyLight
        )
    }
}
