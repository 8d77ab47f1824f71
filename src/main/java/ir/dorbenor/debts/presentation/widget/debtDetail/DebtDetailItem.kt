/*
 * Renders one debt row inside a forced right-to-left layout: a checkbox, the title, an optional
 * description, an optional toggle row and an animated extra section. The checkbox and toggle never
 * change the model themselves; they only report through the callbacks, so the caller must update
 * the model for the row to change. The saved rotation flag drives the arrow angle and which id is
 * reported on toggle. Whether the extra section shows depends only on the model's expanded flag.
 */
package ir.dorbenor.debts.presentation.widget.debtDetail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.CompositionLocalProvider
import ir.dorbenor.R
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.checkbox.SimpleCheckBox
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.debts.presentation.model.DebtDetailItemModel
import ir.dorbenor.core.presentation.util.noRippleClickable

@Composable
fun DebtDetailItem(
    info: DebtDetailItemModel,
    debtType:String,
    backgroundColor: Color,
    onCheckBoxPressed: (String,String, Boolean) -> Unit,
    onExpandMoreDetail: (String,String) -> Unit,
    isSelectable: Boolean = true,
    isPayable: Boolean = true,
) {
    val hasDescription = info.description.isNotEmpty()
    val hasExtraDetails = !info.extraDetails.isEmpty()
    // A null hasImage is treated as false.
    val hasImage = info.hasImage ?: false
    // Wraps the model's suspend callback with both of its ids, so the expanded section gets a
    // callback that takes no arguments.
    val onShowPenaltyImagePressed: suspend () -> Unit = {
        info.onShowPenaltyImagePressed(info.policePenaltyInquiryId,info.serialId)
    }
    // Forces right-to-left whatever the device locale, so Start and padding end refer to the right
    // and left edges.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Column(
            modifier = Modifier.background(backgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // rememberSaveable keeps the flag across recomposition and configuration changes, and
            // it is never reset from the model.
            var isRotated by rememberSaveable { mutableStateOf(false) }
            // Animates between 0 and 180 degrees, so the arrow points up while the flag is set.
            val angle: Float by animateFloatAsState(targetValue = if (isRotated) 180f else 0f)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A row that is not payable always looks unchecked and disabled. For example, with
                // isChecked true and isPayable false, the checkbox shows unchecked and disabled.
                SimpleCheckBox(
                    modifier = Modifier.padding(end = 12.dp),

                    isChecked = info.isChecked && isPayable,
                    onPressed = { onCheckBoxPressed( debtType,info.id, !info.isChecked) },
                    isEnable = isSelectable && isPayable
                )
                // Weight 1f gives the text column all the width the checkbox leaves.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    RTLText(
                        text = info.title,
                        style = LocalTypography.current.contentSemiBold.copy(color = LocalColors.current.iGreyDarkest)
                    )
                    if (hasDescription) {
                        RTLText(
                            text = info.description,
                            style = LocalTypography.current.description.copy(color = LocalColors.current.iGrey)
                        )
                    }
                }
            }
            // The toggle row appears only when extraDetails has entries.
            if (hasExtraDetails) {
                Row(
                    modifier = Modifier.noRippleClickable {
                        // Clicks do nothing when there is no description, so that row acts as a
                        // plain label.
                        if (hasDescription) {
                            isRotated = !isRotated
                            // Expanding reports this row's id, and collapsing reports an empty id
                            // instead.
                            if (isRotated) onExpandMoreDetail(debtType,info.id) else onExpandMoreDetail(debtType,"")
                        }
                    },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // With no description, this shows secondDescription, or blank when it is null.
                    // Otherwise it shows a fixed label.
                    RTLText(
                        text = if (!hasDescription) info.secondDescription ?: "" else "\u062c\u0632\u06cc\u06cc\u0627\u062a",
                        style = LocalTypography.current.description.copy(color = LocalColors.current.iGreyDarkest)
                    )
                    // The arrow is drawn only in the case where the row responds to clicks.
                    if (hasDescription) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_arrow_down),
                            contentDescription = "more details icon",
                            modifier = Modifier
                                .rotate(angle)
                                .padding(horizontal = 8.dp)
                                .requiredHeight(10.dp)
                                .requiredWidth(10.dp)
                        )
                    }
                }
            }
            // Visibility follows info.isExpanded rather than isRotated, so the arrow and the
            // section can disagree if the caller does not update the model after
            // onExpandMoreDetail.
            AnimatedVisibility(visible = info.isExpanded, content = { DebtDetailItemDebtDetailItemClosure1x1x2(info, hasImage, onShowPenaltyImagePressed)(this) })
        }
    }
}
