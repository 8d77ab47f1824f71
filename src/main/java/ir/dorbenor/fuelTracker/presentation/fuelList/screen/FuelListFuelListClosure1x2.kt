package ir.dorbenor.fuelTracker.presentation.fuelList.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel

// Content of a single row of the fuel list: renders the FuelItem for the model at the given index
fun FuelListFuelListClosure1x2(fuelModels : List<FuelModel>, onEditButtonPressed : ((FuelModel) -> Unit)?, onDeleteButtonPressed : ((FuelModel) -> Unit)?, isItemExpanded : ((Int) -> Boolean)?, onItemExpand : ((Int) -> Unit)?, onItemCollapse : ((Int) -> Unit)?, currencyFormat : Pair<String?, String?>): @Composable LazyItemScope.(Int) -> Unit = { index ->
      val fuelModel = fuelModels[index]
      val isExpanded = fuelModel.id?.let { isItemExpanded?.invoke(it) } ?: false
      FuelItem(fuelModel, onEditButtonPressed,
          onDeleteButtonPressed, isExpanded,
          onItemExpand, onItemCollapse, currencyFormat)
}
