/*
 * Builds the composable content of a top bar. The back action navigates up and then hides the
 * keyboard. The title is picked by whether a service id is given. Only when an id is given, a
 * tinted delete icon appears. Tapping that icon launches a coroutine in the view model's scope
 * that runs the delete-sheet toggle closure.
 */
package ir.dorbenor.carService.presentation.addService.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModelToggleDeleteServiceSheetVisibilityClosure
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.theme.LocalColors
import kotlinx.coroutines.launch

fun AddServiceScreenAddServiceContentClosure4x2x1(
    serviceId: String?,
    navController: NavController,
    keyboard: SoftwareKeyboardController?,
    viewModel: AddServiceViewModel
): @Composable () -> Unit = {
        val title = if (serviceId == null) "ثبت سرویس جدید" else "ثبت ویرایش"
        SimpleTopBar(
            onNavigateBack = {
                navController.navigateUp()
                keyboard?.hide()
            },
            actions = {
                if (serviceId != null) {
                    // This icon is shown only for a non-null serviceId, the same condition that
                    // picks the edit title.
                    Icon(
                        Icons.Default.Delete,
                        contentDescription = "delete_service",
                        modifier = Modifier
                            .padding(end = 8.dp)
                            // Clickable without a ripple indication
                            .composed {
                                // The code is wrapped in composed because remember may only be
                                // called during composition. It keeps one interaction source per
                                // icon across recompositions rather than creating a new one each
                                // time.
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // The click handler is not a suspend context, so the toggle
                                    // closure is launched in viewModelScope, whose lifetime
                                    // follows the view model rather than this composable.
                                    viewModel.viewModelScope.launch(
                                        block = AddServiceViewModelToggleDeleteServiceSheetVisibilityClosure(viewModel)
                                    )
                                }
                            },
                        tint = LocalColors.current.iBlueDark
                    )
                }
            },
            showTitle = true,
            title = title
        )
}
