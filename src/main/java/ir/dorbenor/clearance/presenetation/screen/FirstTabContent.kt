/*
 * Shows a form that takes a national code and a VIN from the view model's state and sends each
 * edit back through its setters. A button asks the view model to fetch the clearance. The view
 * model's uiState drives everything on screen. Its requestClearance field triggers a side effect
 * that passes a returned URL to the system DownloadManager. Its carsInfo decides whether a license
 * selector appears, and its isShownClearancePayment flag decides whether a bottom sheet is drawn
 * over the form.
 */
package ir.dorbenor.clearance.presenetation.screen

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context.DOWNLOAD_SERVICE
import android.os.Environment
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusOrder
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import ir.dorbenor.clearance.presenetation.viewModel.ClearanceViewModel
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.presentation.widget.LicenseSelector
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import kotlinx.coroutines.launch

@SuppressLint("RememberReturnType", "StateFlowValueCalledInComposition")
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
@Composable
fun FirstTabContent(clearanceViewModel: ClearanceViewModel) {
    // collectAsState subscribes while this composable is in composition, and each new emission
    // recomposes the parts that read uiState.
    val uiState by clearanceViewModel.uiState.collectAsState()
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester survives recomposition; both focus handlers hand this one
    // instance to the blocks they launch.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // The scope belongs to this composition, so blocks launched from focus events are cancelled
    // when the screen leaves it.
    val coroutineScope = rememberCoroutineScope()
    // createRefs yields two requesters destructured in order: the first for the national-code
    // field, the second for the VIN field. Remembering them keeps the focusOrder links pointing at
    // stable objects.
    val (requesterNationalCode, requesterVin) = remember { FocusRequester.createRefs() }
    val context = LocalContext.current

    // Downloads the clearance PDF once the request has succeeded
    LaunchedEffect(uiState.requestClearance) {
        // The effect restarts only when requestClearance changes to an unequal value, so
        // recomposing with the same Success does not enqueue a second download. Of the four
        // states, only Success acts.
        when (uiState.requestClearance) {
            UiState.Empty -> {}
            is UiState.Error -> {}
            UiState.Loading -> {}
            is UiState.Success -> {
                // If value, data or url is null, the download is skipped without any message to
                // the user.
                uiState.requestClearance.value?.data?.url?.let {
                    val downloadManager = context.getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                    // The file goes to the public Downloads directory under the fixed name
                    // clearance.pdf. The notification stays visible and reports completion.
                    val request = DownloadManager.Request(it.toUri())
                        .setTitle("عوارض سالیانه")
                        .setDescription("دانلود مفاصا حساب")
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "clearance.pdf")
                    // The id returned by enqueue is discarded, so this screen does not follow the
                    // download's progress or failure.
                    downloadManager.enqueue(request)
                }
            }
        }
    }

    // BottomCenter alignment applies to the Box's children, so the bottom sheet composed after the
    // form is pinned to the bottom edge and overlaps it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.CenterHorizontally) {
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                // Forcing left-to-right stops the license selector from being mirrored when the
                // layout direction is right-to-left.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    // The selector appears only when the first element of carsInfo is non-null;
                    // otherwise the form starts with the national-code field.
                    uiState.carsInfo.first?.let {
                        // composed builds this modifier inside composition, applying the function
                        // returned by
                        // FirstTabContentFirstTabContentInvokeLambda1InlinedNoRippleClickableClosure3x1x1x1x1
                        // for the view model to the receiver.
                        LicenseSelector(it, Modifier.composed { FirstTabContentFirstTabContentInvokeLambda1InlinedNoRippleClickableClosure3x1x1x1x1(clearanceViewModel)(this) })
                    }
                }
                // A controlled field: it shows uiState.currentNationalCode, so typed text appears
                // only after setNationalCode changes the state and the new value is collected. The
                // Next action moves focus straight to the VIN field.
                TextInput(
                    value = uiState.currentNationalCode,
                    onValueChange = {
                        clearanceViewModel.setNationalCode(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(UiConstant.LicenseSelectorPadding)
                        .shadow(8.dp)
                        .focusRequester(requesterNationalCode)
                        .focusOrder { next = requesterVin }
                        .onFocusEvent {
                            // Only gaining focus triggers a launch; losing focus and other focus
                            // events are ignored.
                            if (it.isFocused) {
                                coroutineScope.launch(block = FirstTabContentFirstTabContentClosure3x1x1x3x1(bringIntoViewRequester))
                            }
                        },
                    label = { Text("کد ملی") },
                    placeholder = { Text("کد ملی مالک خودرو") },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(onNext = {
                        requesterVin.requestFocus()
                    }),
                    maxLength = 10
                )
                // Also controlled, through setVinNumber. Its focusOrder points back to the
                // national-code field, mirroring the next link on the first field. Its Done action
                // clears focus from the whole screen instead of moving on.
                TextInput(
                    value = uiState.currentVinNumber,
                    onValueChange = {
                        clearanceViewModel.setVinNumber(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(UiConstant.LicenseSelectorPadding)
                        .shadow(8.dp)
                        .focusRequester(requesterVin)
                        .focusOrder { previous = requesterNationalCode }
                        .onFocusEvent {
                            if (it.isFocused) {
                                // Same pattern as the national-code field, with its own block
                                // built from the shared requester.
                                coroutineScope.launch(block = FirstTabContentFirstTabContentClosure3x1x1x7x1(bringIntoViewRequester))
                            }
                        },
                    label = { Text("شماره شاسی") },
                    placeholder = { Text("شماره شاسی خودرو") },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        focusManager.clearFocus()
                    }),
                    maxLength = 17
                )
                Divider(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .height(1.dp)
                        .background(LocalColors.current.iGreyLightest)
                )
                // The click calls the view model with no arguments. The outcome reaches this
                // screen only through uiState.requestClearance and the effect above.
                CustomFillButton(
                    modifier = Modifier
                        .padding(LocalDimensions.current.paddingLarge)
                        .fillMaxWidth(),
                    onClick = {
                        clearanceViewModel.fetchClearanceByNationalCode()
                    },
                ) {
                    Text("محاسبه هزینه", style = LocalTextStyle.current.copy(color = LocalColors.current.iWhite))
                }
            }
        }
        // The if statement already gates the sheet, so isVisible is always true whenever the sheet
        // is composed, and a false flag removes it from composition.
        if (uiState.isShownClearancePayment) {
            // license is null when carsInfo has no first element. A press outside calls
            // toggleIsShowClearancePayment, whose effect on the flag returns through uiState.
            ClearanceNotExistsBottomSheet(
                isVisible = uiState.isShownClearancePayment,
                license = uiState.carsInfo.first?.license,
                onOutsidePressed = { clearanceViewModel.toggleIsShowClearancePayment() },
                onPayClicked = FirstTabContentFirstTabContentClosure3x3
            )
        }
    }
}
