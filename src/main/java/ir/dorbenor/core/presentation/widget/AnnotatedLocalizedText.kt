package ir.dorbenor.core.presentation.widget

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.LayoutDirection

// Stand-in: called by HomeHeaderCardSuccessNoLicenseContent but not held by the first commit.
// A localized (right-to-left) text drawn as an AnnotatedString.
@Composable
fun AnnotatedLocalizedText(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
) {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Text(text = AnnotatedString(text), modifier = modifier, color = textColor, style = style)
    }
}
