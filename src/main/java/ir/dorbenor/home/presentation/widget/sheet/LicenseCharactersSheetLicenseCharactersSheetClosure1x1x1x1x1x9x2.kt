/*
 * Builds the composable that shows one fifth-row symbol for a grid index.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ir.dorbenor.core.presentation.util.LicenseUtil
import kotlin.math.sqrt

/**
 * The key position is the truncated square root of index minus 2. For example, index 6 gives
 * sqrt(4) = 2, and index 4 gives sqrt(2) ≈ 1.41, which becomes 1.
 */
fun LicenseCharactersSheetLicenseCharactersSheetClosure1x1x1x1x1x9x2(index:Int,currentItem:MutableState<Boolean>):@Composable ()->Unit= {
    val symbol = LicenseUtil.licenseCharacterFifthRowMap.keys.elementAt(sqrt((index+1-3).toDouble()).toInt())

    AlphabetItem(
        symbol
    )
}
