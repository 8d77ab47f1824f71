/*
 * Draws the notification list into a LazyListScope as a callable lambda object: one row per loaded
 * item, then a loading spinner or a retry button that shows the error. It only reads its
 * MutableState fields, whose values are written by code such as NotificationsPageFetcher, so the
 * list changes as those states change.
 */
package ir.dorbenor.notifications.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.notifications.domain.entity.NotificationModel

/**
 * Passing an instance where a LazyListScope builder lambda is expected works because the class
 * implements (LazyListScope) -> Unit.
 */
class NotificationsListContent(
    private val items: MutableState<List<NotificationModel>>,
    private val maxCount: MutableState<Int>,
    private val errorMessage: MutableState<String?>,
    private val fetchNextPage: suspend () -> Unit,
    private val errorButtonTextStyle: TextStyle
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // Each row reads items.value by index when it is drawn, so the count and the list must
            // come from the same snapshot of items.
            items(count = items.value.size) {
                NotificationListItem(items.value[it])
            }
            // The spinner marks that more items remain to load, for example 20 loaded of maxCount
            // 45 with no error; once an error is set, the retry button replaces it.
            if (items.value.size < maxCount.value && errorMessage.value.isNullOrBlank()) {
                item {
                    CircularProgressIndicator()
                }
            }

            // Retry button is shown whenever the last page request failed
            if (!errorMessage.value.isNullOrBlank() || items.value.isNotEmpty() && !errorMessage.value.isNullOrBlank())
                item {
                    // The button runs fetchNextPage again, and its label is the error text
                    // followed by a fixed suffix.
                    CustomTextButton(
                        onClick = fetchNextPage,
                        icon = { Icon(Icons.Filled.Refresh, contentDescription = null) },
                        text = errorMessage.value.plus(" ،تلاش مجدد"),
                        textStyle = errorButtonTextStyle
                    )
                }
        }
    }
}
