/*
 * Defines the bottom sheet shown when the vehicle has no clearance, along with the reusable
 * lazy-list items it is built from. The sheet composable passes visibility and outside taps to
 * BottomSheetTemplate. It fills the sheet with a full-size LazyColumn whose content object is
 * created from the license and the pay callback. The item values are plain composable lambdas over
 * LazyItemScope with fixed Persian text, and the wrapper functions at the end expose them under
 * the names the list uses.
 */
package ir.dorbenor.clearance.presenetation.screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalTypography

@Composable
fun BoxScope.ClearanceNotExistsBottomSheet(
    isVisible: Boolean,
    license: String?,
    isLoading: Boolean = false,
    onOutsidePressed: () -> Unit,
    onPayClicked: () -> Unit
) {
    BottomSheetTemplate(isVisible = isVisible, onOutsidePressed = onOutsidePressed) {
        // The content object is remembered and rebuilt only when the receiver scope, license or
        // onPayClicked changes, so callers should pass a stable callback; a fresh lambda on each
        // recomposition forces a new content object.
        LazyColumn(modifier = Modifier.fillMaxSize(), content = remember(this, license, onPayClicked) {
            ClearancePaymentBottomSheetClearanceNotExistsBottomSheetClosure1x1x1(this, license, onPayClicked)
        })
    }
}

/**
 * Thin 1dp separator, inset 16dp on both sides, with a 1dp shadow under it.
 */
val dividerItem: @Composable LazyItemScope.() -> Unit = {
    Divider(
        modifier = Modifier
            .height(1.dp)
            .padding(horizontal = 16.dp)
            .shadow(1.dp),
    )
}

/**
 * Centers the debt notice horizontally and vertically in a full-width row.
 */
val annualTollDebtTitleItem: @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RTLText(
            text = "خودرو با پلاک زیر دارای بدهی عوارض سالیانه می باشد.",
            modifier = Modifier.padding(16.dp),
            style = LocalTypography.current.content,
        )
    }
}

val annualTollInquiryHintItem: @Composable LazyItemScope.() -> Unit = {
    RTLText(
        text = "برای استعلام و پرداخت عوارض سالیانه خودرو از طریق دکمه زیر اقدام کنید.",
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        style = LocalTypography.current.content
    )
}

val clearanceSmsHintItem: @Composable LazyItemScope.() -> Unit = {
    RTLText(
        text = "پس از پرداخت، پیامک دانلود مفاصا حساب برای شما ارسال خواهد شد.",
        modifier = Modifier.padding(horizontal = 16.dp),
        style = LocalTypography.current.content
    )
}

// The sheet's items, as its list (ClearancePaymentBottomSheetClearanceNotExistsBottomSheetClosure1x1x1) names them.
@Composable
fun LazyItemScope.LazyListSpace() = dividerItem()

/**
 * Lets the list show the debt title by calling this name instead of the lambda value directly.
 */
@Composable
fun LazyItemScope.NextGuardNotExistClearanceLambda() = annualTollDebtTitleItem()

@Composable
fun LazyItemScope.ClearanceNotExistsDetailLambda() {
    // Both hints are emitted within the same lazy item, the inquiry hint first and then the SMS
    // hint.
    annualTollInquiryHintItem()
    clearanceSmsHintItem()
}
