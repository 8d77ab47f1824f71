/*
 * Draws the expanded body of a debt item as a composable that takes an AnimatedVisibilityScope, so
 * it can serve as AnimatedVisibility content, though it never reads that scope. From top to bottom
 * it shows one label/value row for each extraDetails entry, then the image button row if hasImage
 * is true, then the alert messages if any exist. Each optional section starts with its own 16dp
 * spacer. When a section is skipped, no gap is left for it.
 */
package ir.dorbenor.debts.presentation.widget.debtDetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.button.CustomOutlinedButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.debts.presentation.model.DebtDetailItemModel

/**
 * Expanded part of a debt item: extra details, the penalty image button and alert messages.
 */
class DebtDetailItemDebtDetailItemClosure1x1x2(
    val info: DebtDetailItemModel,
    val hasImage: Boolean,
    val onShowPenaltyImagePressed: suspend () -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {
    /**
     * Reads theme colours and typography from the composition locals each time it runs, so the
     * text styles follow the current theme.
     */
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The two padding calls add 20dp on the left and right and 20dp at the bottom. There is no
        // top padding, so the first detail row sits right under whatever comes before this block.
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                info.extraDetails.map { details ->
                    Row(
                        modifier = Modifier.fillMaxWidth(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        content = {
                            RTLText(
                                text = details.key,
                                style = LocalTypography.current.caption.copy(
                                    color = LocalColors.current.iGreyDarkest
                                )
                            )
                            Spacer(
                                modifier = Modifier
                                    .requiredWidth(8.dp)
                            )
                            RTLText(
                                text = details.value,
                                style = LocalTypography.current.contentSmall.copy(
                                    color = LocalColors.current.iGreyDarkest
                                )
                            )
                        }
                    )
                }
                if (hasImage) {
                    // This spacer is inside the hasImage branch, so with no image the alerts
                    // follow the detail rows without this 16dp gap.
                    Spacer(modifier = Modifier.size(16.dp))
                    // The button and the empty Box each have weight 1, so the button takes half
                    // the row. For example, a 320dp parent minus 40dp of horizontal padding leaves
                    // 280dp, so the button gets 140dp and the Box gets the other 140dp.
                    Row(
                        modifier = Modifier.fillMaxWidth(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        content = {
                            CustomOutlinedButton(
                                onClick = onShowPenaltyImagePressed,
                                modifier = Modifier
                                    .requiredHeight(32.dp)
                                    .weight(1.0f),
                                text = "مشاهده تصویر خلافی",
                                textStyle = LocalTypography.current.button
                                    .copy(fontSize = 12.sp)
                            )
                            Box(
                                modifier = Modifier
                                    .requiredHeight(32.dp)
                                    .weight(1.0f)
                            )
                        }
                    )
                }
                if (info.alertMessages.isNotEmpty()) {
                    // The check leaves out both the spacer and the FlowRow when there are no
                    // alerts, so an empty list adds no height.
                    Spacer(modifier = Modifier.size(16.dp))
                    // Alerts that don't fit on one line wrap onto more lines. Each line is pushed
                    // toward the end side and centred across its height.
                    FlowRow(
                        modifier = Modifier.fillMaxWidth(1f),
                        mainAxisAlignment = MainAxisAlignment.End,
                        crossAxisAlignment = FlowCrossAxisAlignment.Center,
                        content = {
                            info.alertMessages.map { AlertText(it) }
                        }
                    )
                }
            }
        )
    }
}
