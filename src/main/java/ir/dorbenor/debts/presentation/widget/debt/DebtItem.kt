/*
 * Renders one car debt as a flat white card with rounded corners and a thin light-grey border, and
 * defines two centered green action texts. The card's content is forced into right-to-left layout
 * and built by DebtItemDebtItemClosure1x1. That builder receives the debt, its state, every
 * callback, the currency and the sizes computed here. The Card itself is given no click handler.
 */
package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.entity.car.CarDebt
import ir.dorbenor.core.presentation.widget.CHECKBOX_DEFAULT_SIZE
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.debts.presentation.model.DebtState
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus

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

/**
 * Computes shape and spacing values, then passes every input on to the content builder;
 * isCardEnable defaults to true and is passed through unchanged.
 */
@Composable
fun DebtItem(
    debt: CarDebt,
    state: DebtState,
    onCheckBoxPressed: (String, IndeterminateCheckboxStatus) -> Unit,
    onCardPressed: () -> Unit,
    onConfirmOrUpdateCarInfoPressedCallBack: () -> Unit,
    isCardEnable: Boolean = true,
    currency: String,
) {
    // One radius serves both the border shape and the card shape, so the border line follows the
    // card's clipped corners; changing only one of them would make the two edges part at the
    // corners.
    val cornerRadius = 8F.dp
    // Theme dimension used as the outer horizontal padding; the same dimension is read again
    // inside the card as outerPadding.
    val padding = LocalDimensions.current.paddingLarge

    // Zero elevation leaves the 1dp border as the only outline of the card against its background.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding)
            .border(
                width = 1.dp,
                color = LocalColors.current.iGreyLightest,
                shape = RoundedCornerShape(cornerRadius)
            ),
        shape = RoundedCornerShape(cornerRadius),
        backgroundColor = LocalColors.current.iWhite,
        elevation = 0.dp,
    ) {
        val outerPadding = LocalDimensions.current.paddingLarge
        // The checkbox size constant is turned into dp here and passed down, so the content's
        // checkbox sizing follows CHECKBOX_DEFAULT_SIZE. The builder's result is a composable
        // lambda that is invoked at once.
        val checkBoxSize = CHECKBOX_DEFAULT_SIZE.dp
        // Card content is always laid out right-to-left
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            content = { DebtItemDebtItemClosure1x1(
                outerPadding,
                isCardEnable,
                onCardPressed,
                state,
                debt,
                cornerRadius,
                currency,
                onCheckBoxPressed,
                checkBoxSize,
                onConfirmOrUpdateCarInfoPressedCallBack,
                0
            )() }
        )
    }
}
