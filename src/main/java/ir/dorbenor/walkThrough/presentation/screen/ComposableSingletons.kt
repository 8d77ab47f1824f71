/*
 * Supplies the body of each walk-through pager page as a composable lambda on PagerScope that
 * takes the page index. The index picks a background curve, an illustration, a title and a
 * description through parallel when expressions. The results are stacked in a full-size Box, where
 * later children draw over earlier ones.
 */
package ir.dorbenor.walkThrough.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.google.accompanist.pager.PagerScope
import ir.dorbenor.R
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalTypography

// Content of one walk-through pager page: background curve, illustration, title and description.
internal val walkThroughPage: @Composable PagerScope.(Int) -> Unit =
    { index ->
        val bottomSheetCurveId =
            when (index) {
                // Indices 0 and 1 get their own assets, while any other value, including negative
                // or out-of-range ones, falls to the third page's resources. The when blocks below
                // follow the same rule.
                0 -> R.drawable.walkthrough_background_curve_1
                1 -> R.drawable.walkthrough_background_curve_2
                else -> R.drawable.walkthrough_background_curve_3
            }
        val imageId =
            when (index) {
                0 -> R.drawable.walkthrough_1
                1 -> R.drawable.walkthrough_2
                else -> R.drawable.walkthrough_3
            }
        val title =
            when (index) {
                0 -> "پرداخت در لحظه"
                1 -> "اطلاع از وضعیت بدهی"
                else -> "سرویس در محل"
            }
        val context =
            when (index) {
                0 -> "بدهی\u200cهای خودرو خود را به صورت آنی پرداخت کنید"
                1 -> "با سرویس یادآوری بدهی هر روز در جریان بدهی\u200cهات باش"
                else -> "برای استفاده از سرویس\u200cها لازم نیست جایی بری"
            }
        Box(modifier = Modifier.fillMaxSize()) {
            // Vertical bias runs from -1 at the top to 1 at the bottom, so -0.3 places the curve
            // slightly above center. The illustration uses the same bias and is drawn after the
            // curve, so it sits centered on top of it.
            Image(
                painter = painterResource(bottomSheetCurveId),
                contentDescription = null,
                modifier =
                    Modifier
                        .align(BiasAlignment(0.0f, -0.3f))
                        .fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            Image(
                painter = painterResource(imageId),
                contentDescription = null,
                modifier =
                    Modifier.align(BiasAlignment(0.0f, -0.3f)),
            )
            // The title at bias 0.4 and the description at 0.5 stack the two texts in the lower
            // part of the page, below the illustration.
            RTLText(
                text = title,
                modifier =
                    Modifier.align(BiasAlignment(0.0f, 0.4f)),
                style =
                    LocalTypography.current
                        .title,
            )
            RTLText(
                text = context,
                modifier =
                    Modifier.align(BiasAlignment(0.0f, 0.5f)),
                style =
                    LocalTypography.current
                        .content,
            )
        }
    }
