package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusOrder
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.TextInput

// Car title item of AddUpdateCarSheet.
@OptIn(ExperimentalFoundationApi::class)
internal fun AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x3(
    onCarTitleKeyboardAction: (KeyboardActionScope) -> Unit,
    defaultModifier: Modifier,
    bringIntoViewRequester: BringIntoViewRequester,
    carTitleRequester: FocusRequester,
    onCarTitleFocusChanged: (FocusState) -> Unit,
    onCarTitleValueChanged: (String) -> Unit,
    carTitle: MutableState<String>,
    vinInputRequester: FocusRequester,
): @Composable (LazyItemScope) -> Unit = { scope ->

        val carTitleValue = carTitle.value
        val keyboardActions = KeyboardActions(
            onNext = onCarTitleKeyboardAction,
        )
        val keyboardOptions = KeyboardOptions(
            autoCorrect = false,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
        )
        val clearModifier = Modifier
        val semanticsPayload = CarTitleSemanticsLambda
        val semanticsModifier = defaultModifier
            .padding(vertical = 8.dp)
            .semantics(properties = semanticsPayload)
        val bringModifier = clearModifier.bringIntoViewRequester(bringIntoViewRequester)
        val focusOrderPayload = VinFocusOrderLambda(vinInputRequester)
        val focusableModifier = bringModifier
            .focusRequester(carTitleRequester)
            .focusOrder(carTitleRequester, focusOrderPayload)
            .onFocusChanged(onCarTitleFocusChanged)
        TextInput(
            value = carTitleValue,
            onValueChange = onCarTitleValueChanged,
            modifier = semanticsModifier,
            textFieldModifier = focusableModifier,
            label = { RTLText(text = "عنوان خودرو") },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            maxLines = 1,

        )
    }
