package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

// Centered green "confirm information" action text
internal val confirmInformationText: @Composable () -> Unit = {
    RTLText(
        text = "\u062a\u0627\u06cc\u06cc\u062f \u0627\u0637\u0644\u0627\u0639\u0627\u062a",
        textAlign = TextAlign.Center,
        style = LocalTypography.current.contentVerySmall.copy(color = LocalColors.current.iGreenDark),
    )
}

// Centered green "complete information" action text
internal val completeInformationText: @Composable () -> Unit = {
    RTLText(
        text = "\u062a\u06a9\u0645\u06cc\u0644 \u0627\u0637\u0644\u0627\u0639\u0627\u062a",
        textAlign = TextAlign.Center,
        style = LocalTypography.current.contentVerySmall.copy(color = LocalColors.current.iGreenDark),
    )
}
