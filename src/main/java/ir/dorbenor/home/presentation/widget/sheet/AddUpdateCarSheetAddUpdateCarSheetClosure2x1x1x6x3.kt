/*
 * Focus-order block that sets the previous target to the VIN input requester, so moving focus
 * backward from this field goes to the VIN input.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.ui.focus.FocusOrder
import androidx.compose.ui.focus.FocusRequester

class AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x6x3(private val vinInputRequester: FocusRequester) : Function1<FocusOrder, Unit> {

    override fun invoke(nextFocusOrder: FocusOrder) {
        nextFocusOrder.previous = vinInputRequester
    }


}
