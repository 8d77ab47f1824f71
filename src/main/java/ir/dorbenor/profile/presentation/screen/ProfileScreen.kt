/*
 * Renders the profile-editing screen inside a right-to-left Scaffold with a fixed top bar title.
 * It collects the view model's profile flow as state, creates six focus requesters and one
 * bring-into-view requester, and passes them with a coroutine scope, the focus manager and the
 * view model to ProfileScreenProfileScreenClosure3x2, which supplies the scaffold's content. Both
 * back paths navigate up: the BackHandler lambda clears focus first, while the top bar's action
 * hides the keyboard afterwards.
 */
package ir.dorbenor.profile.presentation.screen

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.LayoutDirection
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.core.presentation.util.BackHandler
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.profile.presentation.viewModel.ProfileViewModel

@OptIn(ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class)
@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
fun ProfileScreen(navController: NavController, profileViewModel: ProfileViewModel = hiltViewModel()) {

    // Nullable when no software keyboard controller is available, hence the safe call in the top
    // bar's back action.
    val keyboard = LocalSoftwareKeyboardController.current
    // The State object itself, not its value, is passed to the content, so the content reads the
    // latest profile each time it recomposes.
    val profileState = profileViewModel.profileFlow.collectAsState()

    val focusManager = LocalFocusManager.current

    val coroutineScope = rememberCoroutineScope()
    // Remembered so one instance stays attached to the scaffold's modifier and is shared with the
    // content's focus handlers across recompositions.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    // Destructures six requesters from createRefs; remember keeps them stable, so focus links
    // built with them still point at the same fields after recomposition.
    val (firstNameRequester, lastNameRequester, emailRequester, nationalCodeRequester, ibanRequester, registerButtonRequester) = remember { FocusRequester.createRefs() }

    BackHandler {
        focusManager.clearFocus()
        navController.navigateUp()
    }

    // Every child, including the top bar, is laid out right to left whatever the device locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Scaffold(
            topBar = {
                SimpleTopBar(
                    title = "تغییر اطلاعات کاربری",
                    onNavigateBack = { navController.navigateUp(); keyboard?.hide() },
                )
            },
            modifier = Modifier
                .fillMaxSize()
                .imePadding()
                .bringIntoViewRequester(bringIntoViewRequester),
            backgroundColor = LocalColors.current.iBackgroundColorLight,
            content = ProfileScreenProfileScreenClosure3x2(
                profileState,
                firstNameRequester,
                coroutineScope,
                bringIntoViewRequester,
                lastNameRequester,
                profileViewModel,
                emailRequester,
                nationalCodeRequester,
                ibanRequester,
                focusManager,
                registerButtonRequester,
            ),
        )
    }
}
