/*
 * Builds the cell content for the first row. Each cell is a TouchableScale around an AlphabetItem
 * labelled with the key at the cell's index in LicenseUtil.licenseCharacterFirstRowMap. Pressing a
 * cell passes the index itself to on1stRowItemPressed.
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

/**
 * The click lambda is remembered per callback and index, so it is rebuilt only when one of them
 * changes. The index must be below the map's size, or elementAt throws.
 */
fun LicenseCharactersSheetLicenseCharactersSheetClosure1x1x1x1x1x2(
    on1stRowItemPressed: (value: Int) -> Unit,
    changed: Int
): @Composable (LazyGridItemScope, Int) -> Unit = { itemScope, index ->
        TouchableScale(
            onClick = remember(on1stRowItemPressed, index) {
                { on1stRowItemPressed.invoke(index) }
            },
            modifier = Modifier.padding(LocalDimensions.current.paddingExtraSmall),
            content = {
                AlphabetItem(
                    alphabet = LicenseUtil.licenseCharacterFirstRowMap.keys.elementAt(index),
                )
            }
        )
    }
