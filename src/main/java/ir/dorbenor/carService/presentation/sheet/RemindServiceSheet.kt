/*
 * Shows a bottom sheet of remind options, one row per option with a radio button, in a
 * fixed-height scrolling list under a pinned header. Tapping a row or its button sends that option
 * to onItemSelect. Which option is marked comes from each option's selected flag, so the caller
 * must pass an updated list.
 */
package ir.dorbenor.carService.presentation.sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ir.dorbenor.carService.data.model.RemindOption
import ir.dorbenor.core.presentation.widget.CustomRadioButton
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.theme.LocalTypography

@Composable
fun RemindItem(
    item: RemindOption,
    onItemSelect: (RemindOption) -> Unit,
) {

    Row(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .noRippleClickable { onItemSelect(item) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight takes the width left over, which keeps the radio button at the row's end.
        RTLText(
            text = item.value,
            style = LocalTypography.current.content,
            modifier = Modifier.weight(1f)
        )

        // The button only shows item.selected and reports taps; it never changes the flag itself.
        CustomRadioButton(item.selected) { onItemSelect(item) }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BoxScope.RemindServiceSheet(
    isVisible: Boolean,
    onOutsidePressed: () -> Unit,
    list: List<RemindOption>,
    onItemSelect: (RemindOption) -> Unit,
) {

    BottomSheetTemplate(
        isVisible = isVisible,
        onOutsidePressed = onOutsidePressed
    ) {

        // The fixed 300dp height makes longer lists scroll inside the sheet.
        LazyColumn(
            modifier = Modifier.height(300.dp)
        ) {
            // This header needs the ExperimentalFoundationApi opt-in, and it stays pinned while
            // rows scroll.
            stickyHeader {
                ServiceTypeSheetHeader(title = "تاریخ اعلان سرویس(اختیاری)")
                { onOutsidePressed() }
            }
            // An empty list shows only the header.
            items(list.size) { index ->
                val remindOption = list[index]
                RemindItem(remindOption) { onItemSelect(it) }
            }
        }
    }
}
