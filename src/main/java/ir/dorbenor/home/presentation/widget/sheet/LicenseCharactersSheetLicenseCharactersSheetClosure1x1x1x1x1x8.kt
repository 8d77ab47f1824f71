/*
 * Builds the content for one fourth-row grid cell. Each cell is a padded TouchableScale that shows
 * the map key at that index and reports its index when clicked.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ir.dorbenor.core.presentation.util.LicenseUtil
import ir.dorbenor.core.presentation.widget.TouchableScale
import ir.dorbenor.core.theme.LocalDimensions

fun LicenseCharactersSheetLicenseCharactersSheetClosure1x1x1x1x1x8(
    on4thRowItemPressed: (Int) -> Unit,
    changed: Int
): @Composable LazyGridItemScope.(index: Int) -> Unit = { index ->
    TouchableScale(
        onClick = remember(on4thRowItemPressed, index) {
            {
                // The index is captured at build time, so a tap reports the cell's grid position.
                on4thRowItemPressed(index)
            }
        },
        modifier = Modifier.padding(LocalDimensions.current.paddingExtraSmall)
    ) {
        // The key is taken by its position in the map's order, so the index must be below the
        // map's size.
        AlphabetItem(
            LicenseUtil.licenseCharacterFourthRowMap.keys.elementAt(index)
        )
    }
}
