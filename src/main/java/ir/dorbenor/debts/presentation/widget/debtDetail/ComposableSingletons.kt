package ir.dorbenor.debts.presentation.widget.debtDetail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The spacer is 100dp taller than DEBT_DETAIL_SHEET_FOOTER_HEIGHT; requiredHeight keeps that
 * height even under tighter parent constraints.
 */
object `ComposableSingletons$DebtDetailSheetKt` {

    // Empty space at the end of the debt detail list so the footer does not cover the last items
    var footerSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.requiredHeight(DEBT_DETAIL_SHEET_FOOTER_HEIGHT + 100.dp))
    }
}
