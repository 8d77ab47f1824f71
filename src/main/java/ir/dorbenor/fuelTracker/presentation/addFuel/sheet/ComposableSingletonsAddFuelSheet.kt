/*
 * Holds shared composable lambdas for a right-to-left add-fuel sheet: short labels drawn with
 * RTLText, a lazy-list spacer and a bordered total-paid input. The three unit labels repeat one
 * style (12sp, weight 650, danaFont, right-aligned). totalPaidInput uses two of the other fields.
 * It reads totalPaidPlaceholder and tomanUnitText each time it runs. Because every field is a
 * public var, reassigning either of those changes what the input shows on its next composition.
 */
package ir.dorbenor.fuelTracker.presentation.addFuel.sheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ir.dorbenor.core.presentation.widget.BasicTextInput
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.danaFont

/**
 * A singleton object, so each lambda is built once and the same instance is handed to every
 * caller.
 */
object ComposableSingletonsAddFuelSheet {

    @JvmField
    var dashesText: @Composable () -> Unit = {
        RTLText("--")
    }

    /**
     * The style here is a separate copy of the one in kilometerUnitText and tomanUnitText, so a
     * change to one label's style does not carry over to the other two.
     */
    @JvmField
    var literUnitText: @Composable () -> Unit = {
        RTLText(
            "لیتر",
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(650),
                fontFamily = danaFont,
                textAlign = TextAlign.Right
            )
        )
    }

    @JvmField
    var enterMileageText: @Composable () -> Unit = {
        RTLText("عدد روی کیلومتر را وارد کنید")
    }

    @JvmField
    var kilometerUnitText: @Composable () -> Unit = {
        RTLText(
            "کیلومتر",
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(650),
                fontFamily = danaFont,
                textAlign = TextAlign.Right
            )
        )
    }

    /**
     * The LazyItemScope receiver lets this be passed straight in as lazy-list item content. It
     * adds a single blank item 140dp tall.
     */
    @JvmField
    var spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(140.dp))
    }

    @JvmField
    var totalPaidPlaceholder: @Composable () -> Unit = {
        RTLText("مجموع مبلغ پرداخت شده")
    }

    @JvmField
    var tomanUnitText: @Composable () -> Unit = {
        RTLText(
            "تومان",
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight(650),
                fontFamily = danaFont,
                textAlign = TextAlign.Right
            )
        )
    }

    /**
     * The Box is 45dp tall and full width. It is clipped and bordered with the same 12dp rounded
     * shape, so the outline follows the clipped corners. The border colour comes from
     * LocalColors.current at composition time.
     */
    @JvmField
    var totalPaidInput: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp)
                .clip(RoundedCornerShape(12.dp))
                .border(
                    BorderStroke(1.dp, LocalColors.current.iGreyLightPlate),
                    RoundedCornerShape(12.dp)
                ),
            contentAlignment = Alignment.CenterStart
        ) {
            // The arguments are a fixed string, an empty lambda and a modifier. The modifier fills
            // the box, leaving 16dp on each side and 12dp above and below. With 12dp above and
            // below, 21dp of the 45dp height is left for the text.
            BasicTextInput(
                "مجموع مبلغ پرداخت شده",
                { },
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .align(Alignment.Center),
                textStyle = TextStyle(
                    fontWeight = FontWeight(350),
                    fontFamily = danaFont,
                    textAlign = TextAlign.Right
                ),
                placeholder = totalPaidPlaceholder,
                trailingIcon = tomanUnitText
            )
        }
    }

}
