/*
 * Returns a composable that shows the AlphabetItem for the second-row key at the given index.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.runtime.Composable
import ir.dorbenor.core.presentation.util.LicenseUtil

/**
 * The index is only read when the composable runs, so an index outside the map throws at that
 * point.
 */
fun LicenseCharactersSheetLicenseCharactersSheetClosure1x1x1x1x1x4x2(
    index: Int,
): @Composable () -> Unit = {
        AlphabetItem(
            alphabet = LicenseUtil.licenseCharacterSecondRowMap.keys.elementAt(index),
        )
    }
