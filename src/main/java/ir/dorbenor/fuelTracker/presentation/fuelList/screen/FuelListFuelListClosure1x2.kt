package ir.dorbenor.fuelTracker.presentation.fuelList.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel

// Content of a single row of the fuel list: renders the FuelItem for the model at the given index
class FuelListFuelListClosure1x2(val fuelModels : List<FuelModel>, val onEditButtonPressed : (FuelModel) -> Unit, val onDeleteButtonPressed : (FuelModel) -> Unit, val isItemExpanded : ((Int) -> Boolean)?, val onItemExpand : (Int) -> Unit, val onItemCollapse : (Int) -> Unit, val currencyFormat : Pair<String, String>, val dirty:Int, val dirty1:Int):Function4<LazyItemScope,Int,Composer,Int,Unit> {
  override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
    var itemDirty = changed
    if ((changed and 0x70) == 0) {
      itemDirty = itemDirty or (if (composer.changed(index)) 32 else 16)
    }
    // Skip recomposition when the index is unchanged and the composer allows skipping
    if (((itemDirty and 0x2d1) xor 0x90) == 0 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val fuelModel = fuelModels[index]
      val onEditButtonPressed = onEditButtonPressed
      val onDeleteButtonPressed = onDeleteButtonPressed
      val isItemExpanded = isItemExpanded?.invoke(fuelModels[index].id) ?: false
      val onItemExpand = onItemExpand
      val onItemCollapse = onItemCollapse
      val currencyFormat = currencyFormat
      val shifted = dirty shr 6
      FuelItem(fuelModel, onEditButtonPressed,
          onDeleteButtonPressed, isItemExpanded,
          onItemExpand, onItemCollapse, currencyFormat,
          composer,
          (shifted and 0x70000) or ((shifted and 0x70) or (shifted and 0x380) or (0xe000 and shifted)) or (0x380000 and (dirty1 shl 18)),
          0)
    }
  }
}
