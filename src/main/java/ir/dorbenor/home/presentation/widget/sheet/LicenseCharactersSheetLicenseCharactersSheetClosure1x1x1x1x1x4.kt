/*
 * Builds the content for one grid cell. It wraps the cell in a padded TouchableScale, and sibling
 * builders supply both the click action and the inner content for the given index.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ir.dorbenor.core.presentation.widget.TouchableScale
import ir.dorbenor.core.theme.LocalDimensions

fun LicenseCharactersSheetLicenseCharactersSheetClosure1x1x1x1x1x4(
    on2ndRowItemPressed: (Int) -> Unit,
    changed: Int
): @Composable LazyGridItemScope.(index: Int) -> Unit = { index ->
    TouchableScale(
        onClick = remember(on2ndRowItemPressed, index) {
            // Keying remember on the callback and the index keeps the same click lambda across
            // recompositions. A new one is built only when either key changes.
            LicenseCharactersSheetLicenseCharactersSheetClosure1x1x1x1x1x4x1x1(
                on2ndRowItemPressed,
                index
            )
        },
        modifier = Modifier.padding(LocalDimensions.current.paddingExtraSmall),
        content = LicenseCharactersSheetLicenseCharactersSheetClosure1x1x1x1x1x4x2(index)
    )
}
