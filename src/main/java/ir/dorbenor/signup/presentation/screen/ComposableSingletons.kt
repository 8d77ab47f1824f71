package ir.dorbenor.signup.presentation.screen

import androidx.compose.runtime.Composable
import ir.dorbenor.R
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleIcon
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

// Shared, non-tracked composable lambda instances used by the sign-up screen.
@Suppress("MatchingDeclarationName", "ClassName")
internal object `ComposableSingletons$SignUpScreenKt` {
    // Label of the mobile number field.
    val mobileNumberLabel: @Composable () -> Unit = {
        RTLText(
            text = "شماره موبایل*",
            style = LocalTypography.current.content,
        )
    }

    // Leading phone icon of the mobile number field.
    val phoneIcon: @Composable () -> Unit = {
        SimpleIcon(
            resourceId = R.drawable.ic_calling,
            iconTint = LocalColors.current.iBlueDark,
        )
    }
}
