/*
 * Two right-to-left Compose pieces for a bottom-sheet search flow. One is a search header: an
 * optional bold title, a single-line text input with a search icon and placeholder, and an
 * optional divider. The other is a row with a selected brand name beside a round chevron control
 * that calls back when tapped, followed by a divider. Both force Rtl layout direction locally, so
 * their children lay out right to left whatever the surrounding direction is. Neither keeps state
 * of its own; the caller owns the text value and handles edits and taps.
 */
package ir.dorbenor.vehicle.presentation.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.dorbenor.R
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

/**
 * The text shown comes only from value, with null mapped to an empty string, and every edit is
 * forwarded unchanged to onValueChange, so the caller decides what the field holds.
 */
@Composable
fun CustomBottomSearchHeader(
    value: String? = null,
    onValueChange: (String) -> Unit,
    showBottomDivider: Boolean = true,
    onBackPressed: (() -> Unit)? = null,
    showPlaceHolder: Boolean = true,
    placeHolderTitle: String = "",
    showSearchBoxTitle: Boolean = true,
    searchBoxTitle: String = "",
) {
    // Providing Rtl here makes start-aligned content and start/end spacing inside this column
    // resolve to the right-hand side.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Column(modifier = Modifier.padding(vertical = 10.dp)) {
            if (showSearchBoxTitle) {
                RTLText(
                    text = searchBoxTitle,
                    style = LocalTypography.current.contentBold,
                    modifier = Modifier
                        .height(42.dp)
                        .padding(horizontal = 20.dp, vertical = 8.dp),
                )
            }
            // When showPlaceHolder is false, the placeholder lambda emits nothing, so an empty
            // field shows no hint even if placeHolderTitle is set.
            TextInput(
                value = value.orEmpty(),
                onValueChange = { onValueChange(it) },
                modifier = Modifier
                    .height(52.dp)
                    .shadow(
                        elevation = 0.dp,
                        shape = RoundedCornerShape(12.dp),
                        clip = false
                    )
                    .padding(horizontal = 20.dp),
                placeholder = {
                    if (showPlaceHolder)
                        RTLText(placeHolderTitle, style = LocalTypography.current.carVehicleSearchPlaceHolder)
                },
                leadingIcon = {
                    Icon(imageVector = Icons.Default.Search, contentDescription = null)
                },
                style = LocalTypography.current.carVehicleSearchPlaceHolder,
                maxLines = 1,
                height = 52.dp,

            )
            // The column has only vertical padding, so this divider spans the full available
            // width.
            if (showBottomDivider) {
                Divider(
                    modifier = Modifier,
                    color = LocalColors.current.iDividerColor,
                    thickness = 1.dp
                )
            }
        }
    }

}

/**
 * onBackPressed fires only when the chevron icon is tapped, not the brand text or the rest of the
 * row.
 */
@Composable
fun SelectedBrandItem(
    selectedBrand: String,
    onBackPressed: () -> Unit,
) {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Column(
            modifier = Modifier.padding(horizontal = 20.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Clipping to CircleShape before applying the background makes the grey fill
                // round, and the 20.dp size fixes that circle's diameter.
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .clip(CircleShape)
                        .background(LocalColors.current.iGreyLightest)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_chevron_normal),
                        contentDescription = "brand",
                        modifier = Modifier
                            .align(Alignment.Center)
                            // click without ripple indication
                            .composed {
                                // composed is used so that remember runs inside a composition,
                                // giving each use of this modifier its own interaction source.
                                clickable(
                                    indication = null,
                                    interactionSource = remember { MutableInteractionSource() }
                                ) {
                                    onBackPressed()
                                }
                            }
                    )
                }
                // The chevron is the Row's first child, so under Rtl it appears on the right with
                // the text to its left, and the 12.dp horizontal padding keeps the two apart.
                RTLText(
                    text = selectedBrand,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                    style = LocalTypography.current.licenseError.copy(textAlign = TextAlign.Center)
                )
            }
            // This divider sits inside the column's 20.dp horizontal padding, so unlike the search
            // header's divider it is inset from both edges.
            Divider(color = LocalColors.current.iGreyLightest, thickness = 1.dp)
        }
    }
}
