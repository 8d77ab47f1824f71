/*
 * Shows the pagination retry button, labelled with the current error plus a retry phrase; it
 * reruns fetchNextPage and reuses the pagination refresh icon.
 */
package ir.dorbenor.carService.presentation.carServiceList.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import ir.dorbenor.core.presentation.widget.ComposableSingletonsCustomPaginationKt
import ir.dorbenor.core.presentation.widget.button.CustomTextButton

internal class ErrorRetryButtonLambda(
    private val fetchNextPage: suspend () -> Unit,
    private val errorButtonTextStyle: TextStyle,
    private val errorMessage: MutableState<String?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // This is read during composition, so a new message from a failed fetch relabels the
        // button; the list adds this item only for a non-blank message.
        val updatedText =
            errorMessage.value + " ،تلاش مجدد"
        CustomTextButton(
            onClick = fetchNextPage,
            text = updatedText,
            textStyle = errorButtonTextStyle,
            icon = ComposableSingletonsCustomPaginationKt.refreshIcon
        )
    }
}
