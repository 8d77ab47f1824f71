/*
 * Adds one lazy row per service in the given state list, each drawn by CarServiceItemLambda with
 * its index.
 */
package ir.dorbenor.carService.presentation.carServiceList.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavController
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.carService.presentation.carServiceList.viewModel.CarServiceViewModel

// The service log's rows (missing from the first commit): one CarServiceItem per loaded service.
internal fun LazyListScope.carServiceItems(
    items: MutableState<List<CarServiceModel>>,
    viewModel: CarServiceViewModel,
    buttonTextStyle: TextStyle,
    navController: NavController,
) {
    // Built once per call and shared by every row.
    val itemContent = CarServiceItemLambda(items = items, navController = navController, viewModel = viewModel)
    // The count is read from items.value while the list is built, so a change in size takes effect
    // on the next recomposition.
    items(count = items.value.size) { index -> itemContent(this, index) }
}
