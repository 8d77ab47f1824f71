/*
 * Builds the add-or-edit fuel form as a full-size column: a weighted lazy list of inputs, whose
 * items come from a closure object, sits above a padded submit button. The litre and mileage text
 * are seeded from currentFuel, the date text follows selectedDate, and the payment total is
 * derived from the litre text times the selected price. Focusing an input launches a
 * bring-into-view request. Submit builds a FuelModel from the form and hands it to onSubmit in a
 * coroutine.
 */
package ir.dorbenor.fuelTracker.presentation.addFuel.sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel
import kotlinx.coroutines.launch

/**
 * The sheet that adds a fuel entry, or edits currentFuel: litres, the price of a litre from the price list,
 * the total paid (litres times that price), the mileage and the date from the calendar sheet.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BoxScope.AddFuelSheet(
    isVisible: Boolean,
    currentLicense: Car,
    currentFuel: FuelModel?,
    selectedFuelPrice: FuelPriceModel?,
    selectedDate: CalendarDay?,
    currencyFormat: Pair<String, String?>,
    /** A price in rials, in the flags' currency (a tenth for toman), grouped by thousands. */
    formatPrice: (Int) -> String,
    isShownFuelPrices: (Boolean) -> Unit,
    isCalendarSheetVisible: (Boolean) -> Unit,
    onOutSidePressed: () -> Unit,
    onSubmit: suspend (FuelModel) -> Unit,
) {
    // Returns before any remember runs, so hiding the sheet drops its form state and reopening
    // starts again from currentFuel.
    if (!isVisible) return
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val totalFuelInputRequester = remember { FocusRequester() }
    val mileageInputRequester = remember { FocusRequester() }
    // Keyed on currentFuel, so switching to another entry, or to null for a new one, resets the
    // text. Null gives empty text.
    val totalFuelValue = remember(currentFuel) { mutableStateOf(currentFuel?.fuelLiter?.toString() ?: "") }
    val mileageValue = remember(currentFuel) { mutableStateOf(currentFuel?.mileage?.toString() ?: "") }
    // Keyed on selectedDate, so a date picked in the calendar sheet replaces this text.
    val dateValue = remember(selectedDate) { mutableStateOf(selectedDate?.formattedDate ?: "") }
    val price = selectedFuelPrice?.price ?: 0
    // Rebuilt when price changes, and typing updates it through derivedStateOf. For example, "40"
    // at price 5000 gives formatPrice(200000). Empty text counts as 0.
    val totalPaymentPriceValue = remember(price) {
        derivedStateOf { formatPrice((totalFuelValue.value.toIntOrNull() ?: 0) * price) }
    }
    // Only gaining focus launches the scroll; losing focus does nothing.
    val onInputFocusEvent: (FocusState) -> Unit = {
        if (it.isFocused) scope.launch(block = AddFuelSheetAddFuelSheetOnInputFocusEventClosure1x1(bringIntoViewRequester))
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.iWhite)
    ) {
        // weight(1f) leaves room for the button box below. Both edit lambdas keep only digits, so
        // "12a3" becomes "123".
        LazyColumn(
            modifier = Modifier.weight(1f),
            content = AddFuelSheetAddFuelSheetClosure2x1x1(
                onOutSidePressed, 0, currentLicense, bringIntoViewRequester, totalFuelInputRequester,
                onInputFocusEvent, { totalFuelValue.value = it.filter(Char::isDigit) }, currencyFormat,
                selectedFuelPrice?.formattedPrice ?: "", totalFuelValue, mileageInputRequester, focusManager,
                isShownFuelPrices, totalPaymentPriceValue, dateValue, { mileageValue.value = it.filter(Char::isDigit) },
                mileageValue, isCalendarSheetVisible
            )
        )
        Box(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
            // An edited entry keeps its other fields, id included, and a new entry starts from the
            // current price and 0 litres. Car id, license, litres and mileage then come from the
            // form. Empty litres become 0 and empty mileage becomes null.
            CustomFillButton(
                text = "ثبت",
                onClick = {
                    val model = (currentFuel ?: FuelModel(fuelLiterPrice = price, fuelLiter = 0)).copy(
                        carUserId = currentLicense.id,
                        license = currentLicense.license,
                        fuelLiter = totalFuelValue.value.toIntOrNull() ?: 0,
                        mileage = mileageValue.value.toIntOrNull(),
                    )
                    scope.launch { onSubmit(model) }
                }
            )
        }
    }
}
