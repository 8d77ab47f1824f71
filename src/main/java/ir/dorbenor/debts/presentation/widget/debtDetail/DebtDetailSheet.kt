/*
 * Draws one debt's details over a BoxScope. Inside a bottom sheet, a lazy list capped at 600 dp
 * gets its items from a closure object built from the debt state, two flags taken from the detail
 * list, and the callbacks. A fixed-height footer is stacked over the list's bottom. The photo
 * dialog is drawn beside the sheet from PenaltyImageDialogState.
 */
package ir.dorbenor.debts.presentation.widget.debtDetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.debts.presentation.model.DebtState
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus
import ir.dorbenor.debts.presentation.model.PenaltyImageDialogState

/**
 * The footer row is forced to exactly this height by requiredHeight, whatever the Box allows.
 */
val DEBT_DETAIL_SHEET_FOOTER_HEIGHT = 88.dp

/**
 * The rows of one debt in a bottom sheet: "select all", each row with its checkbox and details, the count
 * and price of the ticked rows, and a fine's photo once it is fetched. The first commit calls it from
 * DebtsScreen and holds its list ([DebtDetailSheetDebtDetailSheetClosure2x1x1]) but not the sheet itself.
 */
@Composable
fun BoxScope.DebtDetailSheet(
    visible: Boolean,
    title: String?,
    debtState: DebtState?,
    type: String?,
    penaltyImageDialogState: PenaltyImageDialogState,
    selectedItemsCount: String,
    selectedItemsPrice: Int,
    status: IndeterminateCheckboxStatus?,
    currencyFormatted: String,
    formatPrice: (Int) -> String,
    onExpandMore: () -> Unit,
    onItemCheckBoxPressed: (String, String) -> Unit,
    onItemCheckBoxPressedWithStatus: (String, String, Boolean) -> Unit,
    onDebtDetailClose: () -> Unit,
    onSelectAllPressed: (String, IndeterminateCheckboxStatus) -> Unit,
) {
    // A null debt state or a null detail list becomes an empty list, so the flags below never read
    // null.
    val list = debtState?.detailList.orEmpty()
    BottomSheetTemplate(isVisible = visible, onOutsidePressed = onDebtDetailClose) {
        Box(contentAlignment = Alignment.BottomCenter) {
            // The two flags are "more than one row" and "a single row that is already expanded".
            // list[0] is read only after size == 1 holds. Size 3 gives (true, false), one expanded
            // row gives (false, true), and size 0 gives (false, false).
            LazyColumn(
                Modifier.fillMaxWidth().requiredHeightIn(max = 600.dp),
                content = DebtDetailSheetDebtDetailSheetClosure2x1x1(
                    debtState, list.size > 1, list.size == 1 && list[0].isExpanded, title, onDebtDetailClose,
                    status, type, onSelectAllPressed, onItemCheckBoxPressedWithStatus, onItemCheckBoxPressed
                )
            )
            // Comes after the list in the Box and is bottom-aligned, so it covers the list's last
            // 88 dp. Its white background hides the rows beneath it.
            Row(
                Modifier.fillMaxWidth().requiredHeight(DEBT_DETAIL_SHEET_FOOTER_HEIGHT)
                    .background(LocalColors.current.iWhite).padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CustomFillButton(onClick = { onExpandMore() }, text = "تایید")
                // The count arrives already formatted, while the price is formatted here and then
                // followed by currencyFormatted.
                RTLText(
                    text = "$selectedItemsCount مورد: ${formatPrice(selectedItemsPrice)} $currencyFormatted",
                    style = LocalTypography.current.contentSmall
                )
            }
        }
    }
    // Sits outside BottomSheetTemplate, so it shows whether or not the sheet is visible. A visible
    // state without an image shows nothing.
    if (penaltyImageDialogState.isVisible && penaltyImageDialogState.image != null) {
        // Dismissal only reports false to onDismissDialog; the dialog closes when the state it
        // reads changes.
        Dialog(onDismissRequest = { penaltyImageDialogState.onDismissDialog(false) }) {
            Image(bitmap = penaltyImageDialogState.image.asImageBitmap(), contentDescription = "penalty image")
        }
    }
}
