/*
 * Draws one license-plate character in a rounded, faintly tinted square whose side depends on the
 * LicenseSize. It centres either text or, for one special value, an icon.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.dorbenor.R
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

@Composable
fun AlphabetItem(
    alphabet: String,
    size: LicenseSize = LicenseSize.Large,
) {
    // Clip comes before background so the 10%-alpha grey fill gets the 12dp rounded corners. Size
    // is applied last to fix the square's side.
    Box(
        modifier = Modifier
            .clip(
                RoundedCornerShape(12.dp),
            )
            .background(LocalColors.current.iGreyTertiary.copy(alpha = .1f))
            .size(
                when (size) {
                    // Large gives a 52dp square, Medium 46dp and Small 40dp. Without a size
                    // argument, the default Large applies.
                    LicenseSize.Large -> 52.dp
                    LicenseSize.Medium -> 46.dp
                    LicenseSize.Small -> 40.dp
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Only an exact match of this string swaps the text for the ic_accessible vector icon.
        when (alphabet) {
            "معلولین" -> {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_accessible),
                    contentDescription = "accessible",
                )
            }

            else -> {
                // Every other value, including an empty one, is shown as centred right-to-left
                // text in the licenseCharacter style, recoloured to iBlack.
                RTLText(
                    text = alphabet,
                    modifier = Modifier.align(Alignment.Center),
                    textAlign = TextAlign.Center,
                    style = LocalTypography.current.licenseCharacter.copy(
                        color = LocalColors.current.iBlack,
                    ),
                )
            }
        }
    }
}
