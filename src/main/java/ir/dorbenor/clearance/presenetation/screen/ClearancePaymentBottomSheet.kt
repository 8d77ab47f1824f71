package ir.dorbenor.clearance.presenetation.screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate

@Composable
fun BoxScope.ClearanceNotExistsBottomSheet(
    isVisible: Boolean,
    license: String?,
    isLoading: Boolean = false,
    onOutsidePressed: () -> Unit,
    onPayClicked: () -> Unit
) {
    BottomSheetTemplate(isVisible = isVisible, onOutsidePressed = onOutsidePressed) {
        LazyColumn(modifier = Modifier.fillMaxSize(), content = remember(this, license, onPayClicked) {
            ClearancePaymentBottomSheetClearanceNotExistsBottomSheetClosure1x1x1(this, license, onPayClicked)
        })
    }
}
