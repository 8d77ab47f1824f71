/*
 * Builds lazy list content from shared pagination state. It adds one row per loaded ticket through
 * chatItemBuilder. After the rows it adds a loading spinner while more tickets remain and no error
 * is set, or a retry button when an error message exists. The retry button runs fetchNextPage.
 */
package ir.dorbenor.ticketing.presentation.ticketList.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.ticketing.data.model.TicketModel

class TicketListScreenTicketListContentInvokeLambda7InlinedCustomPaginationClosure3x1x2x2(
    private val items: MutableState<List<TicketModel>>,
    changed: Int,
    private val maxCount: MutableState<Int>,
    private val errorMessage: MutableState<String?>,
    private val fetchNextPage: suspend () -> Unit,
    private val errorButtonTextStyle: TextStyle,
    private val chatItemBuilder: @Composable (TicketModel) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The row count and each row's lookup both read items.value, so every index points into
        // the current list.
        scope.items(count = items.value.size) { index ->
            chatItemBuilder(items.value[index])
        }

        // The spinner shows only while the loaded count is below the total and there is no error;
        // e.g. 20 of 45 loaded with no error shows it, while 45 of 45 or any error hides it.
        if (
            items.value.size < maxCount.value &&
            errorMessage.value.isNullOrBlank()
        ) {
            scope.item { CircularProgressIndicator() }
        }

        // The retry item appears only while an error message is present
        if (
            errorMessage.value.isNullOrBlank().not() ||
            (items.value.isNotEmpty() && errorMessage.value.isNullOrBlank().not())
        ) {
            scope.item {
                // The label is the error text followed by a fixed retry suffix; this branch runs
                // only with a non-blank message, so no literal null appears.
                CustomTextButton(
                    onClick = fetchNextPage,
                    icon = { Icon(Icons.Default.Refresh, contentDescription = null) },
                    text = errorMessage.value + " ،تلاش مجدد",
                    textStyle = errorButtonTextStyle
                )
            }
        }
    }
}
