package ir.dorbenor.fuelTracker.presentation.addFuel.sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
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

/**
 * Mileage input item of the add fuel sheet list.
 */
@OptIn(ExperimentalFoundationApi::class)
fun AddFuelSheetAddFuelSheetClosure2x1x1x5(
    bringIntoViewRequester: BringIntoViewRequester,
    mileageInputRequester: FocusRequester,
    onInputFocusEvent: (FocusState) -> Unit,
    onMileageValueChanged: (String) -> Unit,
    mileageValueDelegate: MutableState<String>,
    focusManager: FocusManager,
    totalFuelInputRequester: FocusRequester,
): @Composable (LazyItemScope) -> Unit = { scope ->
        CustomTextInput(
            "کیلومتر",
            mileageValueDelegate.value,
            onMileageValueChanged,
            { },
            leftLabel = { },
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = AddFuelSheetAddFuelSheetClosure2x1x1x5x1(focusManager),
                onNext = AddFuelSheetAddFuelSheetClosure2x1x1x5x2(totalFuelInputRequester)
            ),
            modifier = Modifier
                .padding(
                    start = 32.dp,
                    top = 20.dp,
                    end = 32.dp
                ),
            textFieldModifier = Modifier
                .bringIntoViewRequester(bringIntoViewRequester)
                .focusRequester(mileageInputRequester)
                .focusOrder(
                    mileageInputRequester,
                    AddFuelSheetAddFuelSheetClosure2x1x1x5x3(totalFuelInputRequester)
                )
                .onFocusChanged(
                    remember(onInputFocusEvent) {
                        { state: FocusState -> onInputFocusEvent(state) }
                    }
                )
        )
}
