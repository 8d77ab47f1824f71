/*
 * Renders one row that shows the current service's date: a date icon and a label. Both turn dark
 * once a service date is set and stay light grey otherwise. The row fills its space and gets a
 * composed modifier built from the keyboard controller and the view model, so interaction with the
 * row goes through them. Everything shown is read from the ui state passed in, and the view
 * model's formatter and calendar repository turn the stored date into text.
 */
package ir.dorbenor.carService.presentation.addService.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceUiState
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel
import androidx.compose.ui.composed
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors

@Composable
internal fun AddServiceRowContent(
    keyboard: SoftwareKeyboardController,
    viewModel: AddServiceViewModel,
    uiState: State<AddServiceUiState>,
) {

    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 8.dp)
            .composed(factory = NoRippleClickableFactory(keyboard, viewModel)), verticalAlignment = Alignment.CenterVertically,
    ) {

        // The icon's weight of 1 against the label's 9 gives the icon 10% and the label 90% of the
        // padded row width.
        Icon(
            Icons.Filled.DateRange,
            "service_type_drop_down",
            modifier = Modifier.weight(1f),
            tint = if (uiState.value.currentService.value?.servicedAt?.isNotEmpty() == true)
                LocalColors.current.iBlack else LocalColors.current.iGreyLight,
        )

        // A non-null servicedAt is parsed into a date, and its epoch milliseconds are converted to
        // a Persian-calendar string. A null service or null date falls back to the fixed
        // placeholder text.
        val hint = uiState.value.currentService.value?.servicedAt?.let { date ->
            viewModel.dateFormatterUseCase.parseToDate(date).let {
                viewModel.calendarRepository.convertGregorianToPersian(it.time)
            }
        } ?: "تاریخ سرویس"

        RTLText(
            hint,
            modifier = Modifier
                .weight(9f)
                .padding(start = 8.dp),
            color = if (uiState.value.currentService.value?.servicedAt?.isNotEmpty() == true)
                LocalColors.current.iBlack else LocalColors.current.iGreyLight
        )
    }
}
