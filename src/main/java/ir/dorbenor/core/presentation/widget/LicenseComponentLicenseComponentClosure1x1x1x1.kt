/*
 * Returns a composable lambda that draws a flag vector image centered inside a column filled with
 * flagBackgroundColor and sized by the license size.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.model.LicenseSize

/**
 * Large gives a 32dp by 18dp column, and any other LicenseSize gives 28dp by 16dp, since both
 * dimensions test only for Large.
 */
fun LicenseComponentLicenseComponentClosure1x1x1x1(
    size: LicenseSize,
    flagBackgroundColor: Color,
    flagResourceId: Int
): @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .height((if (size == LicenseSize.Large) 32 else 28).dp)
                .width((if (size == LicenseSize.Large) 18 else 16).dp)
                .background(flagBackgroundColor),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // flagResourceId must point to a vector drawable, because it is loaded through
            // ImageVector.vectorResource; the content description text is fixed.
            Image(
                imageVector = ImageVector.vectorResource(id = flagResourceId),
                contentDescription = "iran_flag",
            )
        }
}
