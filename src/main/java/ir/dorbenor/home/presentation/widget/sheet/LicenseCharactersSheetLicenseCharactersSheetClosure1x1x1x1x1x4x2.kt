package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.runtime.Composable
import ir.dorbenor.core.presentation.util.LicenseUtil

class LicenseCharactersSheetLicenseCharactersSheetClosure1x1x1x1x1x4x2(
    private val index: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AlphabetItem(
            label = LicenseUtil.licenseCharacterSecondRowMap.keys.elementAt(index),
        )
    }
}
