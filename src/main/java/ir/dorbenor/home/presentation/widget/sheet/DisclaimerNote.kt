// Stand-in: DisclaimerNote is missing from the first commit; AddUpdateCarSheet's list ends with it. Its text is
// the stand-in's own, in the style of the sheet's other hints (AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x2).
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

@Composable
fun DisclaimerNote() {
    RTLText(
        "اطلاعات خودروی شما فقط برای استعلام و پرداخت بدهی\u200cهای آن به کار می\u200cرود.",
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 16.dp),
        color = LocalColors.current.iGreyTertiary,
        textAlign = TextAlign.Right,
        style = LocalTypography.current.description,
    )
}
