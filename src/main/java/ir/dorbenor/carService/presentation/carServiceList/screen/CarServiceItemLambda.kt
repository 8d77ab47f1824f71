/*
 * Renders one car service list row, taking its model from the shared items state by index and
 * handing click and date conversion to lambdas built from the NavController and view model.
 */
package ir.dorbenor.carService.presentation.carServiceList.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.carService.presentation.carServiceList.viewModel.CarServiceViewModel

internal class CarServiceItemLambda(
    private val items: MutableState<List<CarServiceModel>>,
    private val navController: NavController,
    private val viewModel: CarServiceViewModel
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must be below items.value.size; LazyColumnContentLambda uses that size as the
        // row count.
        CarServiceItem(
            carServiceModel = items.value[index],
            onItemClicked = NavigateToServiceDetailLambda(navController),
            convertGregorianToPersianDate = ConvertGregorianDateLambda(viewModel)
        )
    }
}
