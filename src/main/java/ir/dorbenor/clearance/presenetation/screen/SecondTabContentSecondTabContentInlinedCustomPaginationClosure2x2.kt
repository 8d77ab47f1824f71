/*
 * Renders the error row of the paginated second tab: a text button with the shared refresh icon
 * whose label puts the current error message before a fixed suffix. Tapping the button calls
 * fetchNextPage.
 */
package ir.dorbenor.clearance.presenetation.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import ir.dorbenor.core.presentation.widget.ComposableSingletonsCustomPaginationKt
import ir.dorbenor.core.presentation.widget.button.CustomTextButton

/**
 * Item showing the error message with a retry button for the second tab.
 */
class SecondTabContentSecondTabContentInlinedCustomPaginationClosure2x2(
    private val fetchNextPage: suspend () -> Unit,
    private val errorButtonTextStyle: TextStyle,
    private val errorMessageDelegate: MutableState<String>,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Reading errorMessageDelegate.value here makes this item recompose whenever the error
        // message changes.
        CustomTextButton(
            onClick = fetchNextPage,
            icon = ComposableSingletonsCustomPaginationKt.refreshIcon,
            text = "${errorMessageDelegate.value} \u060c\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f",
            textStyle = errorButtonTextStyle,
        )
    }
}
