package ir.dorbenor.payment.presentation.screen.paymentType

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.R
import ir.dorbenor.core.presentation.widget.WarningBox
import ir.dorbenor.payment.presentation.model.PaymentTypeUiState

class PaymentTypeScreenMainPaymentTypeContentClosure1x2(val state: PaymentTypeUiState) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        it: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        if (changed and 0x51 != 0x10 || !composer.skipping) {
            // Warning box shown only while the warning status is visible
            @Suppress("UNCHECKED_CAST")
            AnimatedVisibility(
                state.warningBoxStatus.isVisible,
                null,
                null,
                null,
                null,
                composableLambda(composer, -819891373, true) { _: AnimatedVisibilityScope, contentComposer: Composer, _: Int ->
                    Spacer(modifier = Modifier.requiredSize(24.dp), contentComposer, 6)
                    WarningBox(
                        state.warningBoxStatus.message.orEmpty(),
                        R.drawable.ic_warning_blue,
                        null,
                        contentComposer,
                        0,
                        4,
                    )
                } as Function3<AnimatedVisibilityScope, Composer, Int, Unit>,
                composer,
                196608,
                30,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
