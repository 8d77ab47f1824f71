/*
 * Builds, without itself being composable, a composable lambda that draws the Iran flag centered
 * in a box of the given height, width and background color, with the box labeled through
 * IranFlagIconContainerSemantics. The four arguments are captured when the lambda is built, so
 * showing different sizes, colors or styles needs a new call.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import ir.dorbenor.R
import ir.dorbenor.core.presentation.model.LicenseStyle

/**
 * The Iran flag icon container content.
 */
fun CustomLicenseInputCustomLicenseInputClosure5x2x2x2(
    iranFlagIconContainerHeight: Dp,
    iranFlagIconContainerWidth: Dp,
    iranFlagIconContainerColor: Color,
    style: LicenseStyle
): @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .height(iranFlagIconContainerHeight)
                .width(iranFlagIconContainerWidth)
                .background(
                    color = iranFlagIconContainerColor
                )
                .semantics(properties = IranFlagIconContainerSemantics),
            contentAlignment = Alignment.Center
        ) {
            // The drawable is picked by style: LicenseStyle.Realistic gets iran_flag, and every
            // other style value falls back to iran_flag_light; the image carries its own
            // description inside the labeled box.
            Image(
                imageVector = ImageVector.vectorResource(
                    if (style == LicenseStyle.Realistic)
                        R.drawable.iran_flag
                    else
                        R.drawable.iran_flag_light
                ),
                contentDescription = "Iran Flag Icon",
            )
        }
    }
