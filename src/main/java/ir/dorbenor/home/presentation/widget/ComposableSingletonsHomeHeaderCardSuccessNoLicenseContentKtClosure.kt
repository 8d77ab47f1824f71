/*
 * Defines a top-level composable lambda that runs in an AnimatedVisibilityScope and renders one
 * fixed prompt line in the theme's text color and bold content style.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

/**
 * Only the 12 dp bottom padding is non-zero, so the prompt sits flush on three sides with space
 * left below it.
 */
val ComposableSingletonsHomeHeaderCardSuccessNoLicenseContentKtClosure: @Composable (AnimatedVisibilityScope) -> Unit = { scope ->

		RTLText(
			text = "پلاک خود را وارد کنید",
			modifier = Modifier.padding(top = 0.dp, bottom = 12.dp, start = 0.dp, end = 0.dp),
			color = LocalColors.current.iTextColor,
			lineHeight = 26.sp,
			style = LocalTypography.current.contentBold,
		)
	}
