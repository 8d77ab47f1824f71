/*
 * Draws the vehicle title field: a rounded, bordered white box whose inner row shows the current
 * title and a down-arrow icon. A click anywhere on the row calls onCarBrandPressed, with no
 * ripple, through CarBrandClickableModifier and OnCarBrandClick. The title is read from the shared
 * MutableState, so a new value written elsewhere recomposes the label.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.R
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors

/**
 * Returns the content lambda instead of composing, so it can be passed as CompositionLocalProvider
 * content.
 */
@OptIn(ExperimentalFoundationApi::class)
fun VehicleTitleContent(
    defaultModifier: Modifier,
    onCarBrandPressed: () -> Unit,
    bringIntoViewRequester: BringIntoViewRequester,
    vehicleTitle: MutableState<String>
): @Composable () -> Unit = {

        Box(
            modifier = defaultModifier
                .height(70.dp)
                .padding(vertical = 8.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(
                    LocalColors.current.iWhite
                )
                .border(
                    1.dp,
                    LocalColors.current.iGreySmooth,
                    shape = RoundedCornerShape(12.dp)
                )
        ) {

            // The outer box's 8 dp vertical padding comes before its clip, background and border,
            // so the visible field is 70 − 16 = 54 dp tall, and this row fills it as the tap
            // target.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp)
                    .align(Alignment.Center)
                    .background(
                        LocalColors.current.iWhite
                    )
                    .composed(factory = CarBrandClickableModifier(onCarBrandPressed))
            ) {

                // Under the right-to-left provider, start padding falls on the right edge, where
                // the title begins.
                RTLText(
                    text = vehicleTitle.value,
                    modifier = Modifier
                        .padding(start = 8.dp),
                    color = LocalColors.current.iGrey,
                )

                // The weighted spacer takes all remaining width, which pushes the arrow to the far
                // end of the row.
                Spacer(Modifier.weight(1f))

                // The requester comes after the 16 dp padding, so bring-into-view requests target
                // only the 16 dp icon. The padded image takes 16 + 16 + 16 = 48 dp of the 54 dp
                // row.
                Image(
                    painter = painterResource(
                        id = R.drawable.ic_arrow_down,
                    ),
                    contentDescription = "car_model_drop_down",
                    modifier = Modifier
                        .padding(16.dp)
                        .bringIntoViewRequester(bringIntoViewRequester)
                        .requiredSize(16.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(
                        LocalColors.current.iBlack
                    )
                )
            }
        }
    }
