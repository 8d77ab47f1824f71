/*
 * Builds a full-screen notifications page: a scaffold with a top bar that navigates back, over a
 * paged list whose pages come from the view model and whose rows are drawn as notification items.
 */
package ir.dorbenor.notifications.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.widget.CustomPagination
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.theme.LocalColors

/**
 * The view model defaults to a Hilt-provided instance, so callers need to pass only the
 * NavController.
 */
@Composable
fun NotificationsScreen(
    navController: NavController,
    viewModel: NotificationsViewModel = hiltViewModel(),
) {
    ConfigStatusBar(true)

    val modifier = Modifier.fillMaxSize()
    val backgroundColor = LocalColors.current.iBackgroundColorLight

    // Back on the top bar calls navigateUp, which returns to the previous destination on the back
    // stack.
    Scaffold(
        modifier = modifier,
        topBar = {
            SimpleTopBar(onNavigateBack = {
                navController.navigateUp()
            })
        },
        backgroundColor = backgroundColor
    ) {
        // Paged list; empty, error and loading states are drawn by CustomPagination
        CustomPagination(
            { page ->
                viewModel.onGetList(page)
            }
        ) {
            // Each loaded element is drawn with NotificationListItem.
            NotificationListItem(it)
        }
    }
}
