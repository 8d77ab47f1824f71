/*
 * Holds two Composable lambdas as singleton fields, so the same instances are reused rather than
 * recreated. Each one renders a fixed text label through RTLText, aligned to the start.
 */
package ir.dorbenor.ticketing.presentation.sheet.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.style.TextAlign

import ir.dorbenor.core.presentation.widget.RTLText

/**
 * The suppression covers the unchecked cast of each composableLambdaInstance result to
 * Function2<Composer, Int, Unit>. In each call, the Int argument is the group key, and false
 * leaves the lambda untracked because its text is constant.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$NewTicketBottomSheetKt` {

    // Label of the ticket title field
    @JvmField
    var ticketTitleLabel: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-985530993, false, @Composable {
            RTLText("\u0639\u0646\u0648\u0627\u0646", textAlign = TextAlign.Start)
        }) as Function2<Composer, Int, Unit>

    // Label of the problem description field
    @JvmField
    var problemDescriptionLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -985538512,
        false,
        @Composable {
            RTLText(
                "\u0645\u0634\u06a9\u0644\u0627\u062a \u062e\u0648\u062f \u0631\u0627 \u0634\u0631\u062d \u062f\u0647\u06cc\u062f",
                textAlign = TextAlign.Start
            )
        }
    ) as Function2<Composer, Int, Unit>
}
