/*
 * Click callback that reports the item's key with its flag inverted, so ("a", false) becomes ("a",
 * true).
 */
package ir.dorbenor.carService.presentation.sheet

internal class ServiceTypesSheetServiceTypeItemClosure1x2x1x1(
    private val onItemClicked: (Pair<String, Boolean>) -> Unit,
    private val itemInfo: Pair<String, Boolean>
) : () -> Unit {
    override fun invoke() {
        onItemClicked(itemInfo.first to itemInfo.second.not())
    }
}
