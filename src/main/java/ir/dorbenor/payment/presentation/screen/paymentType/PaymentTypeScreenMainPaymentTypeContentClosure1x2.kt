/*
 * Returns one lazy-list item holding a warning box with a 24dp gap above it, both shown or hidden
 * together by animating on the state's warning status.
 */
package ir.dorbenor.payment.presentation.screen.paymentType

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.R
import ir.dorbenor.core.presentation.widget.WarningBox
import ir.dorbenor.payment.presentation.model.PaymentTypeUiState

fun PaymentTypeScreenMainPaymentTypeContentClosure1x2(state: PaymentTypeUiState): @Composable (LazyItemScope) -> Unit = {
            // Warning box shown only while the warning status is visible
            AnimatedVisibility(
                state.warningBoxStatus.isVisible,
            ) {
                // The spacer sits inside the animated block, so the gap disappears along with the
                // box.
                Spacer(modifier = Modifier.requiredSize(24.dp))
                // A null message is shown as empty text instead of failing.
                WarningBox(
                    state.warningBoxStatus.message.orEmpty(),
                    R.drawable.ic_warning_blue,
                )
            }
}
