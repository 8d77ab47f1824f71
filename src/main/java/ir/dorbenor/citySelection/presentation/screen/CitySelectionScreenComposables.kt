/*
 * Shared composable lambdas for the city selection screen: two list-item spacers, a row icon and a
 * loading indicator. As object-level values, callers reuse one instance each.
 */
package ir.dorbenor.citySelection.presentation.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions

object CitySelectionScreenComposables {
    /**
     * Height comes from the theme's large padding, read through the dimensions composition local.
     */
    val firstItemSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier.height(LocalDimensions.current.paddingLarge)
        )
    }

    /**
     * Same height as the first spacer, kept as a separate instance.
     */
    val secondItemSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier.height(LocalDimensions.current.paddingLarge)
        )
    }

    /**
     * Needs a RowScope receiver, so it can only be invoked inside a row; the null description
     * hides it from accessibility services.
     */
    val refreshIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Refresh,
            contentDescription = null,
            tint = LocalColors.current.iErrorColor
        )
    }

    /**
     * Fixed 84 dp size with the extra large padding applied inside it.
     */
    val loadingIndicator: @Composable () -> Unit = {
        CustomLoading(
            Modifier
                .requiredSize(84.dp)
                .padding(LocalDimensions.current.paddingExtraLarge),
            true
        )
    }
}
