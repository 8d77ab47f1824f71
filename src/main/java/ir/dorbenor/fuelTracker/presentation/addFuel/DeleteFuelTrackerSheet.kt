/*
 * Shows a bottom sheet that asks the user to confirm deleting one fuel record, showing the
 * record's total price and a licence plate. The caller owns the sheet's visibility through
 * isVisible and handles dismissal through onOutsidePressed. Confirming passes currentFuel to
 * onDeleteFuel, and declining calls the same callback as tapping outside. Nothing in the sheet
 * changes isVisible itself, so it stays open until the caller hides it.
 */
package ir.dorbenor.fuelTracker.presentation.addFuel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseStyle
import ir.dorbenor.core.presentation.widget.LicenseComponent
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.presentation.widget.button.CustomOutlinedButton
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel

/**
 * This is an extension on BoxScope, so it can only be called from inside a Box's content.
 */
@Composable
fun BoxScope.DeleteFuelTrackerSheet(
    currentFuel: FuelModel,
    isVisible: Boolean,
    license: String? , //TODO check nullable
    onOutsidePressed: () -> Unit,
    onDeleteFuel: suspend (FuelModel) -> Unit,

) {
    BottomSheetTemplate(
        isVisible = isVisible,
        onOutsidePressed = onOutsidePressed

    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The price shown is fuelTotalPriceFormatted when that is non-null, otherwise
            // fuelTotalPrice via toString. For example, a null formatted value with a price of
            // 50000 shows 50000 inside the question.
            RTLText(
                text = "آیا از حذف بنزین با مبلغ " +
                    (currentFuel.fuelTotalPriceFormatted?: currentFuel.fuelTotalPrice.toString()) +
                    " برای پلاک زیر اطمینان دارید؟",
                style = LocalTypography.current.content.copy(
                    textAlign = TextAlign.Center
                ),
                modifier = Modifier.padding(8.dp)
            )
            LicenseComponent( license!!, modifier = Modifier.padding(8.dp),
                size = LicenseSize.Small,
                style = LicenseStyle.Minimal,
            )
            // Both buttons take weight 1f, so they split the row width equally.
            Row(verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center) {
                // Calling the suspend onDeleteFuel directly from this lambda compiles only because
                // this onClick parameter is itself a suspend function type.
                CustomFillButton(
                    modifier = Modifier.weight(1f).padding(8.dp),
                    onClick = { onDeleteFuel.invoke(currentFuel) },
                    text = "بله"
                )
                CustomOutlinedButton(
                    modifier = Modifier.weight(1f).padding(8.dp),
                    onClick = { onOutsidePressed.invoke() },
                    text = "خیر"
                )
            }
        }
    }
}
