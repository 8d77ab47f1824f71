package ir.dorbenor.home.presentation.widget.sheet

// Forwards the license character sheet visibility to setLicenseCharacterSheetVisibility.
internal class LicenseVisibilityCallback(
    private val setLicenseCharacterSheetVisibility: (Boolean) -> Unit,
) : Function1<Boolean, Unit> {
    /**
     * Passes the flag through unchanged, with no state of its own.
     */
    override fun invoke(visible: Boolean) = setLicenseCharacterSheetVisibility(visible)
}
