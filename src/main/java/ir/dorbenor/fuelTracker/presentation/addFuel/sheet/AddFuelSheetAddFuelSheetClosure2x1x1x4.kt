/*
 * Builds one lazy-list item that shows the total payment amount as read-only text, with a currency
 * label, inside a rounded, bordered right-to-left box under a fixed Persian heading. The amount
 * and the colour state are read inside the lambda, so the item recomposes when either value
 * changes. A tap anywhere on the row runs a handler built from focusManager, with no ripple shown.
 */
package ir.dorbenor.fuelTracker.presentation.addFuel.sheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.danaFont

/**
 * Returns the item content as a lambda, so the caller passes it to a lazy list; the scope argument
 * is not read.
 */
internal fun AddFuelSheetAddFuelSheetClosure2x1x1x4(
    focusManager: FocusManager,
    currencyFormat: Pair<String?, String?>,
    totalPaymentPriceValue: State<String>,
    dateValue: MutableState<String>
): @Composable (LazyItemScope) -> Unit = { scope ->
        Column(
            Modifier.padding(start = 32.dp, top = 20.dp, end = 32.dp)
        ) {
            RTLText(
                "مبلغ پرداختی",
                modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp)
            )
            // Forcing Rtl makes the Row lay out from the right, and CenterStart puts the content
            // on the right edge, whatever the app's direction.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                // Clip and border use the same 12dp shape, so the outline follows the clipped
                // corners.
                Box (
                    Modifier
                        .fillMaxWidth()
                        .height(45.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .border(BorderStroke(1.dp, LocalColors.current.iGreyLightPlate),
                            RoundedCornerShape(12.dp))
                    , contentAlignment = Alignment.CenterStart) {
                    // The horizontal padding is taken before the weights split the width, so the
                    // two texts share the inner width.
                    Row(Modifier.fillMaxSize().padding(horizontal = 8.dp)
                        // Clickable without ripple indication
                        .composed {
                            // composed gives a composable context for remember, so each row keeps
                            // one interaction source across recompositions.
                            val interactionSource = remember {
                                MutableInteractionSource()
                            }
                           // indication = null gives the tap no visual feedback; the click goes to
                           // a handler built from focusManager.
                           clickable(indication = null,
                               interactionSource = interactionSource,
                               onClick = AddFuelSheetAddFuelSheetInvokeLambda2InlinedNoRippleClickableClosure2x1x1x4x1x1x1x1(focusManager)
                           )
                        }
                        , verticalAlignment = Alignment.CenterVertically){

                        // With weights 9 and 2, the amount takes 9/11 of the inner width: 220dp
                        // gives about 180dp for the amount and 40dp for the currency. The text is
                        // grey while dateValue is null or empty and black otherwise.
                        RTLText(
                            text = totalPaymentPriceValue.value,
                            color = if (dateValue.value.isNullOrEmpty()) LocalColors.current.iGreyLight else  LocalColors.current.iBlack ,
                            modifier = Modifier
                                .weight(9f)
                                .padding(
                                    start = 8.dp
                                ),
                        )

                        // Only the second element of currencyFormat is read; when it is null, a
                        // fixed label is shown instead.
                        RTLText(
                            text = currencyFormat.second ?: "تومان",
                            modifier = Modifier
                                .weight(2f),
                            style = TextStyle(
                                fontSize = 12.sp,
                                color = LocalColors.current.iGreyMidDark,
                                fontFamily = danaFont,
                                fontWeight = FontWeight(650),
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                }

            }

        }
}
