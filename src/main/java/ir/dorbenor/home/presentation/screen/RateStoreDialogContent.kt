/*
 * Composes a stateless dialog body with a title, an explanatory message and a store image. Colors
 * and typography come from LocalColors and LocalTypography. Because the column aligns its children
 * to the start, each child centers itself through its own width, text alignment or align modifier.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.dorbenor.R
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

/**
 * Dialog content for the rate-store feature.
 */
@Composable
fun RateStoreDialogContent() {
    // Start alignment has no visible effect on the full-width title. The image overrides it, so
    // only the message keeps the start position.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // fillMaxWidth gives the title the whole dialog width, so TextAlign.Center centers it
        // across the dialog.
        RTLText(
            modifier = Modifier.fillMaxWidth(),
            text = "از اپ نمونه راضی هستید؟",
            style = LocalTypography.current.title,
            textAlign = TextAlign.Center,
            color = LocalColors.current.iBlack
        )
        // There is no Spacer here. Instead, the 24 dp bottom padding sets the gap above the image,
        // and TextAlign.Center centers the lines within the text's own measured width.
        RTLText(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
            text = "اگر از خدمات اپ نمونه راضی هستید، با ثبت امتیاز در اپ استورها از ما حمایت کنید.",
            textAlign = TextAlign.Center,
            style = LocalTypography.current.content,
            color = LocalColors.current.iBlack
        )

        // align(CenterHorizontally) overrides the column's Start alignment for this child only. A
        // null content description marks the image as decorative for accessibility.
        Image(
            modifier = Modifier.align(CenterHorizontally),
            painter = painterResource(R.drawable.store_rate),
            contentDescription = null
        )
    }
}
