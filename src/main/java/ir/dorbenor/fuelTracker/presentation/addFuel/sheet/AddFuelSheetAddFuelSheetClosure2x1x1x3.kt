/*
 * Builds a lazy-list item lambda that puts two equal-width fields in one padded row: an editable
 * fuel-amount input and a price-per-liter field that reacts to clicks. The amount input shows
 * totalFuelValueState but never writes it. Each edit goes only to onLiterValueChanged, so that
 * callback must update the state or the typed text will not appear. Focus moves from the amount
 * input to the mileage input through both focusOrder and the keyboard Next action. Tapping the
 * price field clears focus first, then reports true through isShownFuelPrices.
 */
package ir.dorbenor.fuelTracker.presentation.addFuel.sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusOrder
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

// Row with the fuel amount input and the price per liter field
@OptIn(ExperimentalFoundationApi::class)
fun AddFuelSheetAddFuelSheetClosure2x1x1x3(
    bringIntoViewRequester: BringIntoViewRequester,
    totalFuelInputRequester: FocusRequester,
    onInputFocusEvent: (FocusState) -> Unit,
    onLiterValueChanged: (String) -> Unit,
    currencyFormat: Pair<String, String?>,
    eachLiterPriceValue: String,
    totalFuelValueState: MutableState<String>,
    mileageInputRequester: FocusRequester,
    focusManager: FocusManager,
    isShownFuelPrices: (Boolean) -> Unit
): @Composable (LazyItemScope) -> Unit = { scope ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 32.dp, top = 20.dp, end = 32.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The field is tied to bringIntoViewRequester so that code holding the same requester
            // can scroll it into view. Every focus change is passed to onInputFocusEvent without
            // filtering.
            CustomTextInput(
                "مقدار بنزین",
                modifier = Modifier.weight(1f),
                textFieldModifier = Modifier
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .focusRequester(totalFuelInputRequester)
                    .focusOrder(totalFuelInputRequester) {
                        // Focus traversal names the mileage input as next. The keyboard's Next
                        // action calls requestFocus on that same requester, so both routes end at
                        // the mileage field.
                        next = mileageInputRequester
                    }
                    .onFocusChanged { onInputFocusEvent(it) },
                topSection = { Text(text = "مقدار بنزین") },
                textInput = totalFuelValueState.value,
                onValueChanged = onLiterValueChanged,
                keyboardActions = KeyboardActions(onNext = { mileageInputRequester.requestFocus() }),
                keyboardOptions = KeyboardOptions(
                    autoCorrect = false,
                    imeAction = ImeAction.Next,
                    keyboardType = KeyboardType.Number
                ),
                endSection = {},
            )


            // Both fields have weight 1f, so they split the width left after the 32 dp side
            // paddings and this 8 dp gap. For example, a 360 dp row gives 360 − 64 − 8 = 288 dp,
            // so each field gets 144 dp.
            Spacer(modifier = Modifier.width(8.dp))
            // The hint is the second part of currencyFormat when it is not null, otherwise a fixed
            // fallback text; the first part is never read. On click, focus is cleared before
            // isShownFuelPrices(true) runs, so no text field keeps focus while the prices are
            // shown.
            MyCustomTextField(
                modifier = Modifier.weight(1f),
                label = "قیمت هر لیتر",
                valueInput = eachLiterPriceValue,
                textHint = currencyFormat.second ?: "تومان",
                onClick = {
                    focusManager.clearFocus()
                    isShownFuelPrices(true)
                }
            )

        }
}
