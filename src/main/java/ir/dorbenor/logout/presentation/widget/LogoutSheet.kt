/*
 * Shows a logout confirmation inside a bottom sheet drawn over the caller's BoxScope. The caller
 * controls visibility through isVisible, and onOutsidePressed handles both outside taps and the
 * header's close control. The confirm button asks LogoutViewModel to log out and then navigates to
 * the "Splash" route when the view model invokes its callback.
 */
package ir.dorbenor.logout.presentation.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.bottomSheet.CustomBottomSheetHeader
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.logout.presentation.viewModel.LogoutViewModel

/**
 * The BoxScope receiver means this can only be called inside a Box. Unless a view model is passed
 * in, hiltViewModel() resolves one from the nearest ViewModelStoreOwner.
 */
@Composable
fun BoxScope.LogoutSheet (
    navController: NavController,
    logoutViewModel: LogoutViewModel = hiltViewModel(),
    isVisible: Boolean,
    onOutsidePressed: () -> Unit,
){
    // The context is read here during composition because the onClick lambda cannot read a
    // CompositionLocal.
    val context = LocalContext.current
    BottomSheetTemplate (
        isVisible = isVisible,
        onOutsidePressed = onOutsidePressed) {
        Box(modifier = Modifier
            .fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start){
                CustomBottomSheetHeader(title = "خروج",onClosePressed = onOutsidePressed)

                // This weighted spacer takes all free height, so the button row sits at the bottom
                // of the sheet.
                Spacer(modifier = Modifier.weight(1f))
                Row(modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.paddingLarge),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically) {
                    CustomFillButton(modifier = Modifier.weight(1f),
                        onClick = {
                            logoutViewModel.logout(context) {
                                // This plain navigate call has no popUpTo, so the current screens
                                // stay on the back stack beneath the splash route.
                                navController.navigate("Splash")
                            }
                        },
                        text = "بله")
                    Spacer(modifier = Modifier.width(LocalDimensions.current.paddingLarge))
                    // Both the button and this text have weight 1f, so each takes half of the
                    // width left after the fixed spacer.
                    RTLText("از خروج مطمئن هستید؟", modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
