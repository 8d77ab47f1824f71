/*
 * Builds the car selection sheet's lazy list content as a function object: invoking it with a
 * LazyListScope adds, in order, a pinned header, a spacer, the add-car item, another spacer and
 * one row per car. All data and callbacks come in through the constructor and are only read while
 * items are emitted. Each car row gets its selected and expanded state from this data and hands
 * user actions straight back through the callbacks.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.presentation.widget.CustomHeader
import ir.dorbenor.core.presentation.widget.button.CustomOutlinedButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

/**
 * Content of the car selection sheet's LazyColumn: a sticky header,
 * the add-car button and the list of cars, newest first.
 */
@OptIn(ExperimentalFoundationApi::class)
class CarSelectionSheetCarSelectionSheetClosure2x1x1(
    private val cars: List<Car>?,
    private val currentSelectedCar: Car?,
    private val onOutsidePressed: () -> Unit,
    private val isCrudEnabled: Boolean,
    private val onAddCarPressed: (() -> Unit)?,
    private val isItemExpanded: ((Int) -> Boolean)?,
    private val onChooseCar: (Car) -> Unit,
    private val onEditCar: (Car) -> Unit,
    private val onDeleteCar: (Car) -> Unit,
    private val onItemExpand: ((Int) -> Unit)?,
    private val onItemCollapse: ((Int) -> Unit)?,
) : (LazyListScope) -> Unit {

    /**
     * Items are emitted in call order, and the list shows them in that same order.
     */
    override fun invoke(scope: LazyListScope) {
        // The sticky header stays pinned at the top while the rest of the list scrolls beneath it.
        scope.stickyHeader(
            key = "Header",
        ) {
            // The opaque background keeps rows that scroll under the pinned header from showing
            // through it.
            Column(modifier = Modifier.background(LocalColors.current.iWhite)) {
                CustomHeader(
                    title = "تغییر پلاک",
                    onBackPressed = onOutsidePressed,
                )
            }
        }
        scope.item { WidgetSpace(size = 16.dp) }
        // The item is always added; its content only appears when editing is enabled
        scope.item {
            if (isCrudEnabled) {
                Column(modifier = Modifier.background(LocalColors.current.iWhite)) {
                    CustomOutlinedButton(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()
                            .requiredHeight(80.dp),
                        onClick = { onAddCarPressed?.invoke() },
                        buttonLeading = { Icon(imageVector = Icons.Filled.Add, contentDescription = null) },
                        text = "افزودن خودرو جدید",
                        textStyle = LocalTypography.current.contentBold,
                        borderColor = LocalColors.current.iGreySmooth,
                    )
                }
            }
        }
        scope.item { WidgetSpace(size = 20.dp) }
        // A null or empty list adds no car rows, so the list ends with the 20dp spacer.
        if (!cars.isNullOrEmpty()) {
            // For example, cars [A, B, C] are shown as C, B, A.
            val list = cars.reversed()
            scope.itemsIndexed(list, contentType = { _, _ -> null }) { index, car ->
                val isSelected = currentSelectedCar != null && car.id == currentSelectedCar.id
                // Expansion is looked up by car id rather than row index. car.id is only read when
                // isItemExpanded is non-null, and it must not be null then. Without that callback,
                // every row is collapsed.
                val expanded = isItemExpanded?.invoke(car.id!!) ?: false
                CarSelectItem(
                    item = car,
                    isItemSelected = isSelected,
                    onCarChose = onChooseCar,
                    isCrudEnabled = isCrudEnabled,
                    onEditButtonPressed = onEditCar,
                    onDeleteButtonPressed = onDeleteCar,
                    isItemExpanded = expanded,

                    onItemExpand = onItemExpand,
                    onItemCollapse = onItemCollapse,
                )
                // The index belongs to the reversed list, which has the same size as cars. With 3
                // cars, rows 0 and 1 get a spacer and the last row does not.
                if (index < cars.lastIndex) {
                    Spacer(modifier = Modifier.requiredSize(16.dp))
                }
            }
        }
    }
}
