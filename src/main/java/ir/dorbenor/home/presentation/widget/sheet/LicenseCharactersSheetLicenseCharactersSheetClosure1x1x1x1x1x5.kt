/*
 * Maps a grid index to the value at that position in the third-row character map, converted with
 * toInt.
 */
package ir.dorbenor.home.presentation.widget.sheet

import ir.dorbenor.core.presentation.util.LicenseUtil

object LicenseCharactersSheetLicenseCharactersSheetClosure1x1x1x1x1x5 : (Int) -> Int {
    /**
     * The index must lie within the map's size, or elementAt throws.
     */
    override fun invoke(index: Int): Int =
        LicenseUtil.licenseCharacterThirdRowMap
            .values
            .elementAt(index)
            .toInt()
}
