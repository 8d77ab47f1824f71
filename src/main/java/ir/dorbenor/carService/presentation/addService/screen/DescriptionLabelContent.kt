package ir.dorbenor.carService.presentation.addService.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors

/** Grey, justified description label filling the available space. */
val DescriptionLabelContent: @Composable () -> Unit = {
        RTLText(
          text = "توضیحات(اختیاری)",
          modifier = Modifier.fillMaxSize(),
          textAlign = TextAlign.Justify,
          color = LocalColors.current.iGreyLight,
        )
}
