/*
 * Builds the screen for adding a service record or editing one. AddServiceScreen gets a Hilt view
 * model and hands it to AddServiceContent. That function collects the view model's uiState, leaves
 * the screen when the state's navigateUp flag turns true, and picks a layout from currentService:
 * a loader, a retry button, or a scaffold with a top bar, body, floating submit button and an
 * overlay. A null serviceId means add mode and a non-null one means edit mode. ServiceItemChips
 * and ServiceTypeSample draw the service-type chips in a wrapping row.
 */
package ir.dorbenor.carService.presentation.addService.screen

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel
import ir.dorbenor.core.domain.UiState
import androidx.activity.compose.BackHandler
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.theme.LocalColors

/**
 * Entry point that gets the view model from hiltViewModel, which scopes it to the current
 * navigation back-stack entry, and passes serviceId through unchanged.
 */
@Composable
fun AddServiceScreen(
    navController: NavController,
    serviceId: String? = null,
) {
    AddServiceContent(
        navController = navController,
        viewModel = hiltViewModel(),
        serviceId = serviceId,
    )
}

/**
 * Takes the view model as a parameter, so a caller can supply any AddServiceViewModel instance
 * directly.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
fun AddServiceContent(
    navController: NavController,
    viewModel: AddServiceViewModel,
    serviceId: String? = null,
) {
    val scaffoldState = rememberScaffoldState()
    // The State holder itself is kept as well as the delegated value, because the closures below
    // receive the holder and read its value when they run rather than a copy taken here.
    val uiStateHolder = viewModel.uiState.collectAsState()
    val uiState by uiStateHolder
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val listState = rememberLazyListState()
    val focusManager = LocalFocusManager.current
    // createRefs gives two focus requesters in one call, and remember keeps the same pair across
    // recompositions so focus targets stay stable.
    val (mileageRequester, descriptionRequester) = remember { FocusRequester.createRefs() }
    // Keyed on navigateUp, so the effect restarts only when the flag changes, and it navigates
    // only when the new value is true.
    LaunchedEffect(uiState.navigateUp) {
        if (uiState.navigateUp) {
            navController.navigateUp()
        }
    }
    // Recomputes only when the states it reads change and keeps the pairs whose second element is
    // true. For example, [("oil", true), ("filter", false)] yields [("oil", true)]. A null or
    // empty list yields emptyList().
    val selectedServices = remember {
        derivedStateOf {
            if (!uiState.selectedServiceTypes.value.isNullOrEmpty()) {
                uiState.selectedServiceTypes.value!!.filter { it.second }
            } else {
                emptyList()
            }
        }
    }

    // Intercepts system back so it follows the same navigateUp path as the flag-driven exit.
    BackHandler { navController.navigateUp() }
    // Forces right-to-left layout for everything below unless a nested provider overrides it.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        when (uiState.currentService) {
            // Empty and Loading are treated the same way and show a full-screen loader.
            UiState.Empty, UiState.Loading -> CustomLoading(modifier = Modifier.fillMaxSize())
            is UiState.Error -> {
                // On error the whole screen becomes one text button drawn in the error colour, and
                // its click closure receives the view model.
                CustomTextButton(
                    modifier = Modifier.fillMaxSize(),
                    onClick = AddServiceScreenAddServiceContentClosure4x1(viewModel),
                    icon = {},
                    text = "تلاش مجدد",
                    textColor = LocalColors.current.iErrorColor
                )
            }

            is UiState.Success -> {
                // Aligning content to BottomCenter lets the submit button box sit over the bottom
                // of the Scaffold instead of inside its layout.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    // imePadding shrinks the scaffold when the keyboard opens. The attached
                    // bringIntoViewRequester, together with coroutineScope and the Box scope, is
                    // passed to the content closure so the closure can scroll focused fields into
                    // view.
                    Scaffold(modifier = Modifier
                        .fillMaxSize()
                        .imePadding()
                        .bringIntoViewRequester(bringIntoViewRequester),
                        topBar = AddServiceScreenAddServiceContentClosure4x2x1(
                            serviceId,
                            navController,
                            keyboardController,
                            viewModel
                        ),
                        scaffoldState = scaffoldState,
                        content = AddServiceScreenAddServiceContentClosure4x2x2(
                            listState,
                            uiStateHolder,
                            serviceId,
                            keyboardController,
                            viewModel,
                            selectedServices,
                            mileageRequester,
                            descriptionRequester,
                            coroutineScope,
                            bringIntoViewRequester,
                            this,
                            focusManager
                        )
                    )
                    // Padding is applied before imePadding, so the button keeps 16dp side and
                    // bottom margins and also moves above the keyboard.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(
                                start = 16.dp,
                                end = 16.dp,
                                bottom = 16.dp,
                            )
                            .imePadding(),
                    ) {
                        // The label depends only on serviceId: null gives the add label and any
                        // value gives the edit label, and the same serviceId goes to the click
                        // closure.
                        CustomFillButton(
                            text = if (serviceId == null) "ثبت سرویس" else "ثبت ویرایش",
                            onClick = AddServiceScreenAddServiceContentClosure4x2x3x1(
                                keyboardController,
                                serviceId,
                                viewModel
                            ),
                        )
                    }
                    // Switches back to left-to-right for the overlay drawn by the closure, which
                    // gets the Box scope, the state holder and the view model.
                    CompositionLocalProvider(
                        LocalLayoutDirection provides LayoutDirection.Ltr,
                        content = AddServiceScreenAddServiceContentClosure4x2x4(uiStateHolder, this, viewModel)
                    )
                }
            }
        }
    }
}

/**
 * Draws one chip for a (label, flag) pair, always in left-to-right layout, on the lightest blue
 * background.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ServiceItemChips(
    selectedService: Pair<String, Boolean>,
    onItemClick: (Pair<String, Boolean>) -> Unit
) {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Chip(
            modifier = Modifier.padding(4.dp),
            colors = ChipDefaults.chipColors(
                backgroundColor = LocalColors.current.iBlueLightest
            ),
            onClick = remember(onItemClick, selectedService) {
                // Keyed on both onItemClick and selectedService, so the click lambda is rebuilt
                // only when one of them changes.
                AddServiceScreenServiceItemChipsClosure1x1x1(onItemClick, selectedService)
            },
            content = AddServiceScreenServiceItemChipsClosure1x2(selectedService)
        )
    }

}

/**
 * Lays out one chip per item, and the whole row, not each chip, calls onFlowClicked when tapped.
 */
@Composable
fun ServiceTypeSample(
    items: List<Pair<String, Boolean>>,
    onFlowClicked: () -> Unit
) {
    // Clickable without ripple indication
    val clickableModifier = Modifier
        .heightIn(min = 56.dp)
        .padding(
            horizontal = 8.dp,
        )
        .composed {
            // composed is needed so that remember can create one interaction source per use of the
            // modifier, and indication = null removes the ripple.
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = AddServiceScreenServiceTypeSampleInlinedNoRippleClickableClosure1x1(onFlowClicked)
            )
        }
    // FlowRow wraps chips onto new lines when the width runs out and packs them toward the End of
    // the main axis.
    FlowRow(
        modifier = clickableModifier,
        mainAxisAlignment = MainAxisAlignment.End,
    ) {
        // Each item emits one chip, and every chip gets the same click closure.
        items.map { item ->
            ServiceItemChips(item, AddServiceScreenServiceTypeSampleClosure2x1x1)
        }
    }
}
