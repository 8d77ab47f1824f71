package ir.dorbenor.carService.presentation.addService.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ir.dorbenor.core.presentation.widget.RTLText

/** List item asking for the new service's details. */
val NewServiceHintContent: @Composable (LazyItemScope) -> Unit = { scope ->
        RTLText(
          text = "اطلاعات سرویس جدید را وارد کنید.",
        )
}
