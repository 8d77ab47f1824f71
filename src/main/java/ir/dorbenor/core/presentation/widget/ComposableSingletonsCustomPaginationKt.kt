/*
 * Holds two shared composable slots: a list item that shows CustomLoading with primaryColor set,
 * and a row slot that shows a refresh icon.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.runtime.Composable
import ir.dorbenor.core.theme.LocalColors

@Suppress("unused")
object ComposableSingletonsCustomPaginationKt {
    val loadingItem: @Composable LazyItemScope.() -> Unit = {

        CustomLoading(primaryColor = true)
    }

    /**
     * Tinted with the theme's error color and given a null content description, so accessibility
     * services announce nothing for the icon.
     */
    val refreshIcon: @Composable RowScope.() -> Unit = {

        Icon(
            imageVector = Icons.Rounded.Refresh,
            contentDescription = null,
            tint = LocalColors.current.iErrorColor
        )
    }
}
