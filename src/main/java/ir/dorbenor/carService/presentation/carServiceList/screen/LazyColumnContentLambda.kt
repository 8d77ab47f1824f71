/*
 * Builds the car service list's lazy content from shared state: a row per loaded item, then a
 * loading row while items remain and no error is set, and a retry row whenever an error message
 * exists.
 */
package ir.dorbenor.carService.presentation.carServiceList.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavController
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.carService.presentation.carServiceList.viewModel.CarServiceViewModel
import ir.dorbenor.core.presentation.widget.ComposableSingletonsCustomPaginationKt

internal class LazyColumnContentLambda(
    private val items: MutableState<List<CarServiceModel>>,
    private val maxCount: MutableState<Int>,
    private val errorMessage: MutableState<String?>,
    private val fetchNextPage: suspend () -> Unit,
    private val errorButtonTextStyle: TextStyle,
    private val navController: NavController,
    private val viewModel: CarServiceViewModel
): Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // One row renderer is shared by all rows; each row reads items.value by index when it
        // composes.
        val itemContent = CarServiceItemLambda(
            items = items,
            navController = navController,
            viewModel = viewModel
        )
        scope.items(
            count = items.value.size
        ) { index ->
            itemContent(this, index)
        }
        // For example, 20 items loaded of a maxCount of 25 with no error adds a loading row after
        // the 20 item rows.
        if (items.value.size < maxCount.value) {
            if (errorMessage.value.isNullOrBlank()) {
                scope.item(content = ComposableSingletonsCustomPaginationKt.loadingItem)
            }
        }
        // Any non-blank message adds the retry row, so an error shows retry instead of loading.
        if (!errorMessage.value.isNullOrBlank() ||
            items.value.isNotEmpty() && !errorMessage.value.isNullOrBlank()
        ) {
            scope.item {
                ErrorRetryButtonLambda(
                    fetchNextPage = fetchNextPage,
                    errorButtonTextStyle = errorButtonTextStyle,
                    errorMessage = errorMessage
                )(this)
            }
        }
    }
}
