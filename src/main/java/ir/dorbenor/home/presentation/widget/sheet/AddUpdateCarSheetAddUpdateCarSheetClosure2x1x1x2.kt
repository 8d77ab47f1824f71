/*
 * Returns a lazy-list item that opens with a 24dp gap and then a row holding a small label and a
 * bold heading, both pushed to the row's end by Arrangement.End. Below the row, a grey full-width
 * hint text is drawn with 16dp of bottom padding. Only the row and the hint take the caller's
 * defaultModifier. The scope argument of the returned lambda is not read.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

// Item of AddUpdateCarSheet: the optional additional information heading and its hint.
internal fun AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x2(
    defaultModifier: Modifier,
): @Composable (LazyItemScope) -> Unit = { scope ->

        Spacer(Modifier.height(24.dp))
        Row(
            modifier = defaultModifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            // The label and heading use a bare Modifier, so the padding or sizing in
            // defaultModifier applies to the Row as a whole and not to each text.
            RTLText(
                "(اختیاری)",
                Modifier,
                color = LocalColors.current.iTextColor,
                textAlign = TextAlign.Right,
                style = LocalTypography.current.description,
            )
            // Fixed 4dp space between the label and the heading.
            Spacer(Modifier.size(4.dp))
            // Only the heading sets lineHeight (26.sp) on top of its typography style.
            RTLText(
                "اطلاعات تکمیلی",
                Modifier,
                color = LocalColors.current.iTextColor,
                textAlign = TextAlign.Right,
                lineHeight = 26.sp,
                style = LocalTypography.current.contentSmallBold,
            )
        }
        RTLText(
            "تکمیل این اطلاعات پرداخت بدهی و سایر خریدهای شما را آسان\u200cتر می\u200cکند.",
            defaultModifier.fillMaxWidth().padding(bottom = 16.dp),
            color = LocalColors.current.iGreyTertiary,
            textAlign = TextAlign.Right,
            style = LocalTypography.current.description,
        )
    }
