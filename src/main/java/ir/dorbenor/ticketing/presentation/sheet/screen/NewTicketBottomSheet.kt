/*
 * Renders a bottom-sheet form for opening a ticket. Two text fields write into local string state,
 * which is combined into a NewTicketModel and passed to the caller when the confirm button is
 * pressed. The caller owns visibility and dismissal through isVisible and onOutsidePressed, and
 * this function only reports outside taps and close presses. Keyboard actions chain the fields:
 * Next moves from the title to the message, and both Done and submitting drop focus.
 */
package ir.dorbenor.ticketing.presentation.sheet.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusOrder
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.bottomSheet.CustomBottomSheetHeader
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.ticketing.data.model.NewTicketModel

/**
 * The opt-in allows the experimental focus APIs used below, such as the ordered focus link from
 * the title to the message.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BoxScope.NewTicketBottomSheet(
    isVisible: Boolean,
    onOutsidePressed: () -> Unit,
    onPostButtonClick: suspend (NewTicketModel) -> Unit
) {


    // Clears focus from whichever field holds it, both on Done and before posting.
    val focusManager = LocalFocusManager.current
    // There is one requester per field. Destructuring assigns the first to the title and the
    // second to the message, matching the order they are wired to the inputs.
    val (ticketTitle, ticketDescription) = remember { FocusRequester.createRefs() }

    // The field text is remembered across recompositions and starts empty, so an untouched form
    // posts a model with two empty strings.
    var title by remember { mutableStateOf("") }
    var message by remember { mutableStateOf("") }
    // Keyed on both strings, so the model is rebuilt after every edit and the click handler always
    // reads the text currently shown.
    val ticketModel by remember(title, message) {
        derivedStateOf {
            NewTicketModel(
                title = title,
                message = message
            )
        }
    }



    // The header's close button and an outside press both go to the same callback, so the caller
    // handles them alike.
    BottomSheetTemplate(
        isVisible = isVisible,
        onOutsidePressed = {
            onOutsidePressed()
        }
    ) {
        // imePadding lifts the form above the on-screen keyboard so the fields and button stay
        // reachable while typing.
        Column(
            modifier = Modifier.imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CustomBottomSheetHeader(
                title = "سوال یا مشکل خود را مطرح کنید.",
                onClosePressed = { onOutsidePressed() }
            )
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A single-line field with maxLength 50, where Next requests focus on the message
                // field. With the inner column's 16 dp padding plus its own 16 dp horizontal
                // padding, the field sits 32 dp in from each side of the sheet.
                TextInput(
                    value = title,
                    onValueChange = {
                        title = it
                    },
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    label = {
                        Text(text = "عنوان")
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = { ticketDescription.requestFocus() }
                    ),
                    singleLine = true,
                    maxLines = 1,
                    maxLength = 50,
                    textFieldModifier = Modifier
                        .focusRequester(ticketTitle)
                        .focusOrder { next = ticketDescription }
                )
                Spacer(modifier = Modifier.height(8.dp))
                // A multi-line field with a fixed 130 dp height and up to three lines. Done only
                // clears focus and does not submit.
                TextInput(
                    value = message,
                    onValueChange = {
                        message = it
                    },
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    label = {
                        Text(text = "سوال")
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { focusManager.clearFocus() }
                    ),
                    maxLines = 3,
                    singleLine = false,
                    height = 130.dp,
                    textFieldModifier = Modifier.focusRequester(ticketDescription)
                )
                // Clearing focus first ends editing, then the current model goes to the caller.
                // The button is always enabled, so nothing here stops empty fields from being
                // posted.
                CustomFillButton(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    text = "تایید و ادامه",
                    enabled = true,
                    onClick = {
                        focusManager.clearFocus()
                        onPostButtonClick(ticketModel)
                    }
                )
            }
        }
    }
}
