/*
 * Draws a tappable header row pinned to the top-end corner of the enclosing Box. When city
 * selection is enabled and a non-blank city name is given, the row shows that name, a location pin
 * and a vertical divider before the menu icon; otherwise it shows only the menu icon. Every
 * element is tinted with headerItemsColor, and a tap anywhere on the row calls onClick.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.material.icons.rounded.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReusableContent
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.entity.FeatureAvailability
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.core.theme.LocalTypography

@Composable
fun BoxScope.HomeHamBurgerMenu(
    cityName: String?,featureAvailability: FeatureAvailability,
    headerItemsColor: Color,
    onClick: () -> Unit,
) {
    // Keying on citySelection makes a change of that flag drop the old content group, so state
    // remembered inside it, such as the interaction source, starts fresh instead of carrying over.
    ReusableContent(featureAvailability.citySelection) {
        Row(modifier= Modifier
            .wrapContentWidth()
            .statusBarsPadding()
            .padding(horizontal = 16.dp)
            .requiredHeight(48.dp)
            .padding(8.dp)
            .align(Alignment.TopEnd)
            // Click without ripple indication
            .composed {
                // remember keeps one interaction source per composition of this modifier, so
                // recompositions reuse it instead of creating a new one each time.
                clickable(remember { MutableInteractionSource() }, indication = null) { onClick() }
            }, verticalAlignment = Alignment.CenterVertically) {
            // A null name makes the safe call yield null, which is not false, so a null or
            // whitespace-only name hides the city group just like a disabled flag.
            if (featureAvailability.citySelection && cityName?.isBlank() == false) {
                RTLText(text = cityName, modifier = Modifier.padding(end = LocalDimensions.current.paddingExtraSmall), style = LocalTypography.current.contentSmall.copy(
                    color = headerItemsColor
                ))
                Icon(
                    Icons.Rounded.LocationOn, null, Modifier.padding(end = LocalDimensions.current.paddingExtraSmall),
                    headerItemsColor
                )
                // The row is 48dp tall with 8dp padding on each side, leaving 32dp inside; the 1dp
                // divider fills that height less paddingExtraSmall at the top and bottom.
                Divider(
                    Modifier
                        .fillMaxHeight()
                        .width(1.dp)
                        .padding(vertical = LocalDimensions.current.paddingExtraSmall),
                    headerItemsColor
                )

            }
            // requiredSize keeps the icon at 48dp even though the row leaves only 32dp inside, and
            // the 8dp padding shrinks the drawn glyph to 32dp.
            Icon(Icons.Rounded.Menu, "منو", Modifier.requiredSize(48.dp)
                .padding(8.dp),
                headerItemsColor)
        }
    }
}
