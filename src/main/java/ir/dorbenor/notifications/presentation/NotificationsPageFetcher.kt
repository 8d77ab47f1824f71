/*
 * Loads the next page of notifications through the view model's repository and merges the result
 * into shared MutableState. The page counter moves forward before the request and moves back on
 * failure, so a retry asks for the same page again.
 */
package ir.dorbenor.notifications.presentation

import androidx.compose.runtime.MutableState
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.notifications.domain.entity.NotificationModel

class NotificationsPageFetcher(
    private val lastPageFetched: MutableState<Int>,
    private val maxCount: MutableState<Int>,
    private val errorMessage: MutableState<String?>,
    private val items: MutableState<List<NotificationModel>>,
    private val viewModel: NotificationsViewModel
) {
    suspend fun fetch() {
        // The counter is stored before the call so the page-1 check below sees the page just
        // requested.
        val nextPage = lastPageFetched.value.inc()
        lastPageFetched.value = nextPage
        when (val responseResult = viewModel.notificationsRepository.fetchNotifications(nextPage)) {
            is DataResult.Error -> {
                // Example: with lastPageFetched 2, page 3 fails, so the counter returns to 2 and
                // the next fetch requests 3 again.
                lastPageFetched.value = nextPage - 1
                errorMessage.value = responseResult.errorBody.message ?: "خطا در دریافت لیست!"
            }

            is DataResult.Success -> {
                // Only the first page's total sets maxCount.
                if (lastPageFetched.value == 1) {
                    maxCount.value = responseResult.value.total
                }
                errorMessage.value = null
                // New page data goes after the existing items, keeping their order.
                items.value = items.value + responseResult.value.data
            }
        }
    }
}
