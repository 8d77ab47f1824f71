/*
 * Makes a no-argument click action that passes a fixed index to the fifth-row callback.
 */
package ir.dorbenor.home.presentation.widget.sheet

fun LicenseCharactersSheetLicenseCharactersSheetClosure1x1x1x1x1x9x1x1(on5thRowItemPressed:(index:Int)->Unit,index:Int):()->Unit = {
    on5thRowItemPressed(index)
}
