/*
 * Binds a second-row callback to one fixed index, giving a no-argument click handler.
 */
package ir.dorbenor.home.presentation.widget.sheet

class LicenseCharactersSheetLicenseCharactersSheetClosure1x1x1x1x1x4x1x1(
    private val on2ndRowItemPressed: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        on2ndRowItemPressed.invoke(index)
    }

}
