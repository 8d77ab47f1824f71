/*
 * Returns a composable lambda rather than drawing at once, so the icon is composed wherever the
 * caller invokes it; the back handler only serves as a null check and is never called here, and
 * the caller's modifier goes to the image unchanged.
 */
package ir.dorbenor.core.presentation.widget.bottomSheet

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import ir.dorbenor.R
import ir.dorbenor.core.theme.LocalColors

// Back icon content of the header; drawn only when a back handler is given.
fun CustomBottomSheetHeaderCustomBottomSheetHeaderClosure1x1x1x3(
    onBackPressed: (() -> Unit)?,
    iconStyle: Modifier,
): @Composable () -> Unit = {
    if (onBackPressed != null) {
        // SrcIn tinting keeps the drawable's shape but fills it with the theme's iBlueDark, read
        // from LocalColors when the lambda composes.
        Image(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = "cross icon",
            modifier = iconStyle,
            colorFilter = ColorFilter.tint(
                color = LocalColors.current.iBlueDark,
                blendMode = BlendMode.SrcIn
            )
        )
    }
}
