package ir.dorbenor.home.presentation.widget.sheet

import ir.dorbenor.core.presentation.util.LicenseUtil

// Maps a first-row index to the numeric value of its character
object LicenseCharactersSheetLicenseCharactersSheetClosure1x1x1x1x1x1 : Function1<Int, Int> {
    /**
     * elementAt relies on the map's iteration order. Non-numeric values throw
     * NumberFormatException, and an index past the map's size throws.
     */
    override fun invoke(index: Int): Int =  Integer.parseInt(LicenseUtil.licenseCharacterFirstRowMap.values.elementAt(index))

}
