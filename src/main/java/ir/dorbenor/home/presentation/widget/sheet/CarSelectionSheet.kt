/*
 * Shows a bottom sheet listing cars to choose from, placed inside a BoxScope. The main composable
 * prepares the callbacks: choosing a car launches a coroutine in a composition-bound scope, while
 * edit and delete go through remembered wrappers. A LaunchedEffect checks that CRUD callbacks are
 * present whenever CRUD is enabled. The list body is built by a separate content class that
 * receives the cars, the current car, every callback and the expansion-state functions. Small
 * private helpers draw the header label, the add icon and a fixed spacer.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import ir.dorbenor.R
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalTypography

@Composable
fun BoxScope.CarSelectionSheet(
    car: Car?, cars: List<Car>?, isVisible: Boolean, onOutsidePressed: () -> Unit,
    onCarChose: (Car) -> Unit, onAddCarPressed: (() -> Unit)? = null,
    onEditCarPressed: ((Car) -> Unit)? = null, onDeleteCarPressed: ((Car) -> Unit)? = null,
    isItemExpanded: ((id: Int) -> Boolean)? = null, onItemExpand: ((id: Int) -> Unit)? = null,
    onItemCollapse: ((id: Int) -> Unit)? = null, isCrudEnabled: Boolean = true,
) {
    // This scope is cancelled when the sheet leaves composition, so any choose coroutine still
    // running stops with it.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // This lambda is not remembered, so a new instance is created on every recomposition. Each
    // pick launches a coroutine that gets the chosen car together with onCarChose and
    // onOutsidePressed.
    val onChooseCar: (Car) -> Unit =
        { c ->
            coroutineScope.launch(
                block = CarSelectionSheetCarSelectionSheetOnChooseCarClosure1x1(onCarChose, c, onOutsidePressed)
            )
        }
    // Keying remember on the callback keeps this lambda's identity stable until onEditCarPressed
    // changes. A null callback turns it into a no-op.
    val onEditCar: (selectedCar: Car) -> Unit =
        remember(onEditCarPressed) { { onEditCarPressed?.invoke(it) } }
    val onDeleteCar: (selectedCar: Car) -> Unit =
        remember(onDeleteCarPressed) { { onDeleteCarPressed?.invoke(it) } }
    // With CRUD enabled, every CRUD callback must be supplied
    LaunchedEffect(onAddCarPressed, onEditCarPressed, onDeleteCarPressed, isCrudEnabled) {
        // The checks run in order, so only the first missing callback is reported. For example, if
        // edit and delete are both null, the edit message is thrown. With isCrudEnabled false, all
        // three callbacks may be null.
        if (isCrudEnabled) {
            if (onAddCarPressed == null)
                throw Exception("You haven't provided onAddCarPressed method")
            if (onEditCarPressed == null)
                throw Exception("You haven't provided onEditCarPressed method")
            if (onDeleteCarPressed == null)
                throw Exception("You haven't provided onDeleteCarPressed method")
        }
    }
    BottomSheetTemplate(isVisible = isVisible, onOutsidePressed = onOutsidePressed) {
        Box(contentAlignment = Alignment.BottomCenter) {
            // Height is clamped to between 550 and 600 dp. Bottom padding reserves
            // ButtonDefaultHeight plus 48 dp below the last item.
            LazyColumn(
                Modifier.fillMaxWidth().requiredHeightIn(min = 550.dp, max = 600.dp).graphicsLayer(),
                contentPadding = PaddingValues(bottom = UiConstant.ButtonDefaultHeight + 48.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = CarSelectionSheetCarSelectionSheetClosure2x1x1(
                    cars, car, onOutsidePressed, isCrudEnabled, onAddCarPressed,
                    isItemExpanded, onChooseCar, onEditCar, onDeleteCar, onItemExpand, onItemCollapse
                )
            )
        }
    }
}

@Composable
private fun LazyItemScope.headerLabel() {
    // The header gets 24 dp of space above it and 16 dp below it.
    Spacer(Modifier.height(24.dp))
    RTLText(
        text = "پلاک خود را انتخاب کنید",
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        style = LocalTypography.current.licenseCharacter.copy(
            textAlign = TextAlign.Right,
        )
    )
    Spacer(Modifier.height(16.dp))
}

/**
 * The icon is drawn at a fixed 16 dp, whatever space its parent offers.
 */
@Composable
private fun addIcon() = Image(
    painter = painterResource(R.drawable.ic_plus_green), contentDescription = "add icon",
    modifier = Modifier.requiredSize(16.dp)
)

/**
 * Each call adds a fixed 16 dp vertical gap between list items.
 */
@Composable
private fun LazyItemScope.listSpacer() = Spacer(Modifier.height(16.dp))
