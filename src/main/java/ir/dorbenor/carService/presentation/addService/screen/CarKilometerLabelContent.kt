package ir.dorbenor.carService.presentation.addService.screen

import androidx.compose.runtime.Composable
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors

/** Grey car kilometer label. */
val CarKilometerLabelContent: @Composable () -> Unit = {
        RTLText(
          text = "کیلومتر خودرو",
          color = LocalColors.current.iGreyLight,
        )
}
