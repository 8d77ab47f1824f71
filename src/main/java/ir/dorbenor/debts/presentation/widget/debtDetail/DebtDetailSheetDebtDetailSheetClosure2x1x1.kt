/*
 * Builds the scrolling content of a debt detail bottom sheet: a pinned header with the title, a
 * divider and a select-all control, then one row per detail entry, then an optional bottom spacer.
 * The class is a function object over LazyListScope, so it can be passed anywhere a lazy list
 * content lambda is expected. All inputs are fixed at construction, and nullable ones fall back to
 * defaults at use. Callbacks are wrapped in remember, so the same lambda instance is reused across
 * recompositions until its keys change.
 */
package ir.dorbenor.debts.presentation.widget.debtDetail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.presentation.widget.bottomSheet.CustomBottomSheetHeader
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.debts.presentation.model.DebtState
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus

class DebtDetailSheetDebtDetailSheetClosure2x1x1(
    private val state: DebtState?,
    private val hasMultipleItems: Boolean,
    private val hasSingleExpandedItem: Boolean,
    private val title: String?,
    private val onOutsidePressed: () -> Unit,
    private val isAllItemsSelected: IndeterminateCheckboxStatus?,
    private val debtType: String?,
    private val onSelectAllPressed: (String, IndeterminateCheckboxStatus) -> Unit,
    private val onCheckBoxPressed: (String, String, Boolean) -> Unit,
    private val onExpandMoreDetail: (String, String) -> Unit,
) : (LazyListScope) -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {
        scope.stickyHeader {
            // A null title shows as an empty string, and the header's close action calls
            // onOutsidePressed.
            CustomBottomSheetHeader(title ?: "", onClosePressed = onOutsidePressed)
            // Full-width 1dp divider between the header and the select-all control, in the theme's
            // lightest grey.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .requiredHeight(1.dp)
                    .background(LocalColors.current.iGreyLightest)
            )
            // A null selection status is shown as Unchecked. The wrapper is rebuilt only when
            // debtType or onSelectAllPressed changes.
            DebtDetailSelectAll(
                isAllItemsSelected ?: IndeterminateCheckboxStatus.Unchecked,
                remember(debtType, onSelectAllPressed) {
                    { indeterminateStatus: IndeterminateCheckboxStatus ->
                        if (debtType != null) {
                            // Presses are ignored while debtType is null, because the callback
                            // needs a non-null type.
                            onSelectAllPressed(debtType, indeterminateStatus)
                        }
                    }
                },
            )
        }

        // The item count is the detail list size, or 0 when the state is null. Rows still render
        // nothing while debtType is null.
        scope.items(state?.detailList?.size ?: 0) { index ->
            if (state != null && debtType != null) {
                // The index is always in range here, because the count came from this same list.
                val model = state.detailList[index]
                // Rows alternate between the background and white colours
                val backgroundColor = if (index % 2 == 0) {
                    LocalColors.current.iBackgroundColor
                } else {
                    LocalColors.current.iWhite
                }
                // Missing isSelectable or isPayable values are passed as true, so only an explicit
                // false changes the row.
                DebtDetailItem(
                    model,
                    debtType,
                    backgroundColor,
                    remember(onCheckBoxPressed) {
                        { type: String, debtDetailId: String, isChecked: Boolean ->
                            onCheckBoxPressed(type, debtDetailId, isChecked)
                        }
                    },
                    remember(onExpandMoreDetail) {
                        { type: String, id: String ->
                            onExpandMoreDetail(type, id)
                        }
                    },
                    model.isSelectable ?: true,
                    model.isPayable ?: true,
                )
            }
        }

        // The 80dp trailing spacer is added only for several items or a single expanded item.
        // Otherwise the list ends at the last row.
        if (hasMultipleItems || hasSingleExpandedItem) {
            scope.item {
                Spacer(modifier = Modifier.height(80.dp))
            }
        }
    }
}
