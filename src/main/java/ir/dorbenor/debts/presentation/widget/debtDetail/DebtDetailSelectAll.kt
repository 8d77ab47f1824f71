/*
 * Draws a fixed-height, full-width select-all bar for the debt detail sheet, forced into
 * right-to-left layout, holding one tri-state checkbox. The checkbox status comes from the caller.
 * When pressed, the checkbox reports the status it moves to and the bar passes that to
 * onCheckBoxPressed, so the caller owns the state and must recompose with the new value.
 */
package ir.dorbenor.debts.presentation.widget.debtDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.checkbox.SimpleCheckBox
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus

/**
 * The Row applies this through requiredHeight, so the bar stays at this height even when the
 * parent's constraints differ.
 */
val DEBT_DETAIL_SHEET_SELECT_ALL_HEIGHT = 64.dp

@Composable
fun DebtDetailSelectAll(
    indeterminateCheckboxStatus: IndeterminateCheckboxStatus,
    onCheckBoxPressed: (IndeterminateCheckboxStatus, ) -> Unit,
) {
    // Under Rtl, Arrangement.Start puts the checkbox at the right edge, and the checkbox's end
    // padding falls on its left side.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // Padding comes after background so the white fill covers the whole bar, while 16dp top
        // and bottom leave 32dp for content.
        Row(
            modifier = Modifier
                .requiredHeight(DEBT_DETAIL_SHEET_SELECT_ALL_HEIGHT)
                .fillMaxWidth()
                .background(LocalColors.current.iWhite)
                .padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No status is kept here: the reported next status goes straight to the caller.
            SimpleCheckBox(
                modifier = Modifier.padding(end = 12.dp),
                true,
                text = "انتخاب همه",
                indeterminateStatus = indeterminateCheckboxStatus,
                onIndeterminatePressed = { nextStatus -> onCheckBoxPressed(nextStatus) }
            )
        }
    }
}
