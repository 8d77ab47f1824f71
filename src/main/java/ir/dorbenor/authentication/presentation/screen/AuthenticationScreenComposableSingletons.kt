/*
 * Holds the composable lambdas used by the referrer field: a small light-grey right-to-left
 * Persian label and a dark-blue referral icon. Both read theme values from composition locals when
 * drawn, and each is created once as an object field.
 */
package ir.dorbenor.authentication.presentation.screen

import androidx.compose.runtime.Composable
import ir.dorbenor.R
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleIcon
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

internal object AuthenticationScreenComposableSingletons {

	val referralCodeLabel : @Composable () -> Unit =
		{
			RTLText(
				text = "کد معرف (اختیاری)",
				style =
					LocalTypography.current.contentSmall.copy(
						color = LocalColors.current.iGreyLight,
					),
			)
		}

	val referralIcon : @Composable () -> Unit =
		{
			SimpleIcon(resourceId = R.drawable.ic_referral, iconTint = LocalColors.current.iBlueDark
			)
		}
}
