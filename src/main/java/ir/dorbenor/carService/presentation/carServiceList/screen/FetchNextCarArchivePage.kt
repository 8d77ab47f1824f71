/*
 * Runs one paging step for the car service list: the shared page counter advances before the
 * repository call, and the result updates the counter, total, error and item states that the list
 * reads.
 */
package ir.dorbenor.carService.presentation.carServiceList.screen

import androidx.compose.runtime.MutableState
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.carService.presentation.carServiceList.viewModel.CarServiceViewModel
import ir.dorbenor.core.domain.DataResult

// Loads the next page and appends it to the items; the total count is taken from the first page.
internal suspend fun fetchNextCarArchivePage(
    lastPageFetched: MutableState<Int>,
    maxCount: MutableState<Int>,
    errorMessage: MutableState<String?>,
    items: MutableState<List<CarServiceModel>>,
    viewModel: CarServiceViewModel
) {
    // With this order, a counter at 2 requests page 3.
    lastPageFetched.value = lastPageFetched.value + 1
    when (val response = viewModel.carArchiveRepository.fetchCarArchiveList(
        lastPageFetched.value
    )) {
        is DataResult.Success -> {
            if (lastPageFetched.value == 1) {
                maxCount.value = response.value.meta!!.total
            }
            errorMessage.value = null
            // Concatenates into a new list; for example, 10 existing items plus 10 fetched give
            // 20.
            items.value = listOf(
                *items.value.toTypedArray(),
                *response.value.data.toTypedArray()
            )
        }

        is DataResult.Error -> {
            // A retry then requests the same failed page again.
            lastPageFetched.value = lastPageFetched.value - 1
            errorMessage.value = response.errorBody.message
                ?: "خطا در دریافت لیست!"
        }

        else -> Unit
    }
}
