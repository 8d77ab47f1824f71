/*
 * Lays out a dialog body as one full-width column. The column holds a header with a title and
 * close action, then either a centred description or caller-supplied content, an optional network
 * banner and a row of buttons. The header's close action and the dismiss button both call
 * onDismiss, and the confirm button calls onConfirm, with a null callback turning into a no-op.
 * The showHeaderDivider flag drives two dividers, one under the header and one above the buttons.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.presentation.widget.bottomSheet.CustomBottomSheetHeader
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.presentation.widget.button.CustomOutlinedButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

/**
 * Every visible part is chosen by the nullable arguments and boolean flags, so callers can pass
 * null for anything they do not show.
 */
@Composable
internal fun DialogContent(
    onDismiss: (() -> Unit)?,
    title: String?,
    showHeaderDivider: Boolean,
    description: String?,
    customContent: (@Composable () -> Unit)?,
    bannerUrl: String?,
    showConfirmButton: Boolean,
    showDismissButton: Boolean,
    confirmButtonText: String?,
    dismissible: Boolean,
    dismissButtonText: String?,
    onConfirm: (suspend () -> Unit)?,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        CustomBottomSheetHeader(
            title = title,
            showBottomDivider = showHeaderDivider,
            onClosePressed = onDismiss ?: {},
        )
        if (showHeaderDivider) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = LocalColors.current.iGreyLight,
                thickness = 0.5.dp,
            )
        }
        // The description takes priority over customContent. A blank string such as "  " counts as
        // absent, so customContent is shown in that case.
        if (!description.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(8.dp))
            RTLText(
                modifier = Modifier.fillMaxWidth(),
                text = description,
                style = LocalTypography.current.content,
                textAlign = TextAlign.Center,
            )
        } else {
            if (customContent != null) {
                Box(
                    modifier = Modifier.padding(16.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    customContent()
                }
            }
        }
        if (bannerUrl != null) {
            // The outer modifier has a required size of 0 dp, while imageModifier gives the image
            // full width, 12 dp side and 8 dp vertical padding and rounded corners. loadingBuilder
            // is an empty lambda.
            NetworkImage(
                url = bannerUrl,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier.requiredSize(0.dp),
                imageModifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 8.dp)
                    .clip(RoundedCornerShape(UiConstant.BorderRadiusMedium)),
                loadingBuilder = {},
            )
        }
        // This is the second use of the header-divider flag, separating the content from the
        // button row with 16 dp of space first.
        if (showHeaderDivider) {
            Spacer(modifier = Modifier.height(16.dp))
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = LocalColors.current.iGreyLight,
                thickness = 0.5.dp,
            )
        }
        // If both flags are false, no button row or white rounded footer is drawn at all.
        if (showConfirmButton || showDismissButton) {
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp))
                    .background(LocalColors.current.iWhite)
                    .padding(20.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (showConfirmButton) {
                    // Both buttons carry weight(1f), so two buttons split the row evenly and a
                    // single button takes the full width.
                    CustomFillButton(
                        modifier = Modifier.weight(1f),
                        onClick = {
                            onConfirm?.invoke()
                        },
                        text = confirmButtonText,
                        color = LocalColors.current.iGreenDark,
                    )
                }
                // The dismiss button needs dismissible as well as showDismissButton. For example,
                // with showConfirmButton false, showDismissButton true and dismissible false, the
                // footer row is drawn but holds no buttons. The spacer belongs to this branch, so
                // a lone confirm button has no gap beside it.
                if (dismissible && showDismissButton) {
                    Spacer(modifier = Modifier.width(8.dp))
                    CustomOutlinedButton(
                        modifier = Modifier.weight(1f),
                        onClick = onDismiss ?: {},
                        text = dismissButtonText,
                    )
                }
            }
        }
    }
}
