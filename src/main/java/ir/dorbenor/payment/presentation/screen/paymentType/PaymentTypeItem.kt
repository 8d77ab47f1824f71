/*
 * Renders one payment-type choice as a rounded, bordered card. The card holds a text column (an
 * optional badge, a title and an optional description) followed by a radio button. Both a tap on
 * the card and a tap on the radio report the item through onItemPressed. The card checks isEnabled
 * itself, while the radio relies on its enabled flag. Selection is not kept here: the radio shows
 * item.isSelected, so the caller must supply an updated item for it to change.
 */
package ir.dorbenor.payment.presentation.screen.paymentType

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.payment.presentation.model.PaymentTypeItem
import ir.dorbenor.payment.presentation.widget.Badge

@Composable
fun PaymentTypeItem(
    item: PaymentTypeItem,
    onItemPressed: (item: PaymentTypeItem) -> Unit,
) {
    // The title uses the normal text color when the item is enabled and light grey when disabled;
    // the same grey is used for the border and the disabled radio.
    val textColor = when {
        item.isEnabled -> {
            LocalColors.current.iTextColor
        }
        else -> {
            LocalColors.current.iGreyLight
        }
    }

    // This is used only for the description text, so a disabled item's description turns the same
    // light grey as its title.
    val dividerColor = when {
        item.isEnabled -> {
            LocalColors.current.iDividerColor
        }
        else -> {
            LocalColors.current.iGreyLight
        }
    }

    val shape = RoundedCornerShape(12.dp)

    // Modifier order matters here. Clipping before the click keeps the press area inside the
    // rounded shape, and padding comes last so the 16dp inset sits inside the bordered, clickable
    // area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .border(1.dp, LocalColors.current.iGreyLight, shape)
            // Click without ripple; presses on disabled items are ignored
            .composed {
                // composed gives remember a composable context, so each card keeps its own
                // interaction source across recompositions.
                clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() }
                ) {
                    if (item.isEnabled) {
                        onItemPressed(item)
                    }
                }
            }
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Arrangement.End packs the text column and the radio toward the end edge, with the radio
        // placed last.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The badge also receives the enabled flag, and the 8dp gap before the title
                    // appears only when the badge does.
                    if (item.hasBadge) {
                        Badge("جدید", item.isEnabled)
                        Spacer(Modifier.requiredSize(8.dp))
                    }
                    RTLText(
                        text = item.title,
                        color = textColor,
                        style = LocalTypography.current.content,
                    )
                }

                // When the description is null, nothing is drawn and the card is only as tall as
                // the title row.
                item.description?.let {
                    RTLText(
                        text = it,
                        color = dividerColor,
                        style = LocalTypography.current.contentSmall,
                    )
                }
            }

            Spacer(Modifier.requiredSize(16.dp))
            // This onClick has no isEnabled check of its own. A disabled item is blocked from
            // firing only by enabled = item.isEnabled, which also switches the radio to
            // disabledColor.
            RadioButton(
                selected = item.isSelected,
                onClick = { onItemPressed(item) },
                enabled = item.isEnabled,
                colors = RadioButtonDefaults.colors(
                    selectedColor = LocalColors.current.iGreenDark,
                    unselectedColor = LocalColors.current.iGreyDarkest,
                    disabledColor = LocalColors.current.iGreyLight,
                )
            )
        }
    }
}
