/*
 * Shows one fixed right-to-left text label that fills all available space, is justified and uses
 * the theme's iGreyLight color.
 */
package ir.dorbenor.carService.presentation.carServiceDetail.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors

/**
 * The color is read from LocalColors during composition, so it follows whatever palette the
 * surrounding theme provides. The text itself never changes.
 */
val ComposableSingletonsServiceDetailScreenKtClosure10: @Composable () -> Unit = {
        RTLText(
            text = "\u062a\u0648\u0636\u06cc\u062d\u0627\u062a(\u0627\u062e\u062a\u06cc\u0627\u0631\u06cc)",
            modifier = Modifier.fillMaxSize(),
            color = LocalColors.current.iGreyLight,
            textAlign = TextAlign.Justify,
        )
}
