/*
 * Builds the service detail screen's top bar as a composable lambda that captures the navigation
 * controller and view model. When the lambda is invoked, it draws a titled bar. The bar's leading
 * element comes from a closure built from the navigation controller. Its actions are an edit icon
 * and a delete icon placed in a row. Each icon gets its click behaviour through Modifier.composed
 * with a factory closure, and only the edit factory receives the controller and view model.
 */
package ir.dorbenor.carService.presentation.carServiceDetail.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import ir.dorbenor.carService.presentation.carServiceDetail.viewModel.ServiceDetailViewModel
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.theme.LocalColors

/**
 * Calling this function renders nothing. The returned lambda must itself be invoked inside
 * composition, where LocalColors.current can be read.
 */
internal fun ServiceDetailScreenServiceDetailContentClosure2x1x1(
    navController: NavController,
    viewModel: ServiceDetailViewModel,
): @Composable () -> Unit = {
        SimpleTopBar(
            ServiceDetailScreenServiceDetailContentClosure2x1x1x1(navController),
            title = "جزئیات سرویس",
            showTitle = true,
            actions =
                @Composable {
                    Row(
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Padding is applied before the composed click modifier, so the 8 dp end
                        // gap lies outside the clickable area and taps there never reach the click
                        // handler.
                        Icon(
                            imageVector = Icons.Default.Edit,
                            contentDescription = "edit_service",
                            tint = LocalColors.current.iBlueDark,
                            modifier =
                                Modifier
                                    .padding(
                                        end = 8.dp,
                                    ).composed(
                                        // Ripple-free click handling
                                        factory =
                                            ServiceDetailScreenServiceDetailContentInvokeLambda2InlinedNoRippleClickableClosure2x1x1x2x1(
                                                navController,
                                                viewModel,
                                            ),
                                    ),
                        )
                        // Uses the same tint and end spacing as the edit icon, so the two actions
                        // look alike.
                        Icon(
                            imageVector = Icons.Filled.Delete,
                            contentDescription = "delete_service",
                            tint = LocalColors.current.iBlueDark,
                            modifier =
                                Modifier
                                    .padding(end = 8.dp)
                                    .composed(
                                        // Ripple-free click handling
                                        factory = ServiceDetailScreenServiceDetailContentInvokeLambda2InlinedNoRippleClickableClosure2x1x1x2x2(),
                                    ),
                        )
                    }
                },
        )
}
