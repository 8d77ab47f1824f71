/*
 * Builds the police-penalty inquiry screen from PolicePenaltyViewModel's state. It shows a header,
 * then a loading view, a retry view or the inquiry form with its confirm button, and two overlays:
 * a car-selection sheet and an OTP sheet. Input changes, the car choice and the inquiry go to the
 * view model in coroutines on the composition scope. The form's field colours follow the view
 * model's validity flags. The back key closes an open sheet before leaving the screen. Once the
 * OTP sheet is confirmed with a known inquiry and car, the view model navigates to the invoice.
 */
package ir.dorbenor.policePenalty.presentation.screen

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.widget.CustomButtonRow
import ir.dorbenor.core.presentation.widget.CustomHeader
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.TryAgain
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.home.presentation.widget.sheet.CarSelectionSheet
import ir.dorbenor.policePenalty.presentation.viewModel.PolicePenaltyViewModel
import ir.dorbenor.policePenalty.presentation.viewModel.fetchPolicePenaltyConstant
import ir.dorbenor.policePenalty.presentation.viewModel.onNationalCodeValueChanged
import ir.dorbenor.policePenalty.presentation.viewModel.onPhoneNumberValueChanged
import ir.dorbenor.policePenalty.presentation.viewModel.storeCurrentCarId
import ir.dorbenor.policePenalty.presentation.widget.PolicePenaltyOtpSheet
import kotlinx.coroutines.launch

// The police-penalty inquiry screen (route `PolicePenalty`, ItollAppItollAppClosure4x1x1x32), missing from the
// first commit and written from its pieces: the header's back (…Closure4x1x1), the form (…Closure4x2x1x1: the
// inquiry's price, the car's plate, the owner's national code and mobile), the inquiry button (…Closure4x2x1x2x1),
// the car-selection sheet and the OTP sheet. The view model makes the inquiry and hands on to the invoice.
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun PolicePenaltyScreen(
    navController: NavController,
    viewModel: PolicePenaltyViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    // state delegates to uiState, so every read, including those inside lambdas, sees the latest
    // value rather than the value at composition time.
    val state by uiState
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // Order matters: the car sheet is closed first, then the OTP sheet, and only with neither open
    // does back leave the screen.
    BackHandler {
        when {
            state.isCarSelectionSheetVisible -> viewModel.toggleCarSelectionSheetVisibility()
            state.otpSheetState.isOtpSheetVisible -> viewModel.setPolicePenaltyOtpSheetVisibilityTo(false)
            else -> navController.navigateUp()
        }
    }
    ConfigStatusBar(true)

    // a field is drawn in the error colour once its value is known to be wrong
    val colors = LocalColors.current
    val description = LocalTypography.current.description
    // Remembered so that focus targets and colours survive recomposition; every field starts grey
    // until validation says otherwise.
    val nationalCodeInputRef = remember { FocusRequester() }
    val phoneNumberInputRef = remember { FocusRequester() }
    // Held as mutable state so the LaunchedEffect below can recolour the inputs without
    // recomputing them during composition.
    val nationalCodeInputBorderColor = remember { mutableStateOf(colors.iGreyLight) }
    val nationalCodeInputDescriptionTextStyle = remember { mutableStateOf(description) }
    val phoneNumberInputBorderColor = remember { mutableStateOf(colors.iGreyLight) }
    val phoneNumberInputDescriptionTextStyle = remember { mutableStateOf(description) }
    // Runs again whenever either validity flag changes; only an explicit false turns a field red,
    // so a null flag stays grey.
    LaunchedEffect(state.inputState.isNationalCodeCorrect, state.inputState.isPhoneNumberCorrect) {
        val nationalCodeColor = if (state.inputState.isNationalCodeCorrect == false) colors.iErrorColor else colors.iGreyLight
        nationalCodeInputBorderColor.value = nationalCodeColor
        nationalCodeInputDescriptionTextStyle.value = description.copy(color = nationalCodeColor)
        val phoneNumberColor = if (state.inputState.isPhoneNumberCorrect == false) colors.iErrorColor else colors.iGreyLight
        phoneNumberInputBorderColor.value = phoneNumberColor
        phoneNumberInputDescriptionTextStyle.value = description.copy(color = phoneNumberColor)
    }

    // Focus is cleared first. The selected car's license goes in as carOwnerName, or an empty
    // string with no car, and all values are read when the coroutine runs.
    val onInquiryPressed: () -> Unit = {
        focusManager.clearFocus()
        scope.launch {
            viewModel.createNewPolicePenaltyInquiry(
                carOwnerName = state.carsInfo.first?.license.orEmpty(),
                nationalCode = state.inputState.nationalCode,
                phone = state.inputState.phoneNumber,
                navController = navController,
            )
        }
    }
    // The national code's keyboard action moves focus on to the phone field, and the phone field's
    // action ends editing by clearing focus.
    val onNationalCodeKeyboardActionPressed: KeyboardActionScope.() -> Unit = { phoneNumberInputRef.requestFocus() }
    val onPhoneNumberKeyboardActionPressed: KeyboardActionScope.() -> Unit = { focusManager.clearFocus() }

    // Children after the Scaffold are drawn above it, aligned to the bottom edge.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                CustomHeader(title = "استعلام خلافی خودرو", onBackPressed = PolicePenaltyScreenPolicePenaltyScreenClosure4x1x1(navController))
            },
            backgroundColor = colors.iBackgroundColorLight,
        ) {
            // Loading wins over an error, and the form shows only when neither flag is set; retry
            // refetches the inquiry constants.
            when {
                state.initialState.loading -> CustomLoading(modifier = Modifier.fillMaxSize())
                state.initialState.hasError -> TryAgain(onButtonPressed = { scope.launch { viewModel.fetchPolicePenaltyConstant() } })
                else -> Column(modifier = Modifier.fillMaxSize()) {
                    // weight(1f) gives the list the height left over after the button row, keeping
                    // the button at the bottom of the column.
                    LazyColumn(
                        modifier = Modifier.weight(1f).padding(horizontal = 20.dp),
                        content = PolicePenaltyScreenPolicePenaltyScreenClosure4x2x1x1(
                            inquiryPrice = state.inquiryConstant.inquiryPrice,
                            uiState = uiState,
                            onLicenseSelectorPressed = { viewModel.toggleCarSelectionSheetVisibility() },
                            onNationalCodeKeyboardActionPressed = onNationalCodeKeyboardActionPressed,
                            nationalCodeInputRef = nationalCodeInputRef,
                            nationalCodeInputBorderColor = nationalCodeInputBorderColor,
                            nationalCodeInputDescriptionTextStyle = nationalCodeInputDescriptionTextStyle,
                            onNationalCodeValueChanged = { value -> scope.launch { viewModel.onNationalCodeValueChanged(value) } },
                            phoneNumberInputRef = phoneNumberInputRef,
                            onPhoneNumberKeyboardActionPressed = onPhoneNumberKeyboardActionPressed,
                            phoneNumberInputBorderColor = phoneNumberInputBorderColor,
                            phoneNumberInputDescriptionTextStyle = phoneNumberInputDescriptionTextStyle,
                            onPhoneNumberValueChanged = { value -> scope.launch { viewModel.onPhoneNumberValueChanged(value) } },
                        ),
                    )
                    // Enabled only when both flags are exactly true; a null flag counts as not
                    // valid.
                    CustomButtonRow(
                        onConfirm = PolicePenaltyScreenPolicePenaltyScreenClosure4x2x1x2x1(onInquiryPressed),
                        confirmButtonText = "استعلام",
                        confirmButtonEnable = state.inputState.isNationalCodeCorrect == true && state.inputState.isPhoneNumberCorrect == true,
                        cornerRadius = 0.dp,
                    )
                }
            }
        }

        // Copied to a local so the is-check can smart-cast it and read its value.
        val cars = state.carsInfo.second
        // The sheet exists only with a selected car and a successfully loaded list; otherwise
        // there is nothing to open.
        if (state.carsInfo.first != null && cars is DataResult.Success)
            // A chosen car is stored by its id with !!, so every listed car needs a non-null id.
            CarSelectionSheet(
                car = state.carsInfo.first,
                cars = cars.value,
                isVisible = state.isCarSelectionSheetVisible,
                onOutsidePressed = { viewModel.toggleCarSelectionSheetVisibility() },
                onCarChose = { car -> scope.launch { viewModel.storeCurrentCarId(car.id!!) } },
                isCrudEnabled = false,
            )

        // The sheet is always composed and gets the whole otpSheetState; onInquiryAgain repeats
        // the full inquiry.
        PolicePenaltyOtpSheet(
            state = state.otpSheetState,
            phoneNumber = state.inputState.phoneNumber,
            onButtonPressed = { otp ->
                val inquiryId = viewModel.fetchLastPreviousInquiryId()
                val car = state.carsInfo.first
                if (inquiryId != null && car != null) {
                    // Reached only when the last inquiry id and a selected car both exist; the
                    // sheet is hidden before the invoice route opens.
                    viewModel.setPolicePenaltyOtpSheetVisibilityTo(false)
                    // Both ids are sent as strings, so a null car id would arrive as the text
                    // "null".
                    viewModel.navigateToInvoiceScreen(
                        inquiryId = inquiryId.toString(),
                        isOtp = otp,
                        carPlate = car.license,
                        carId = car.id.toString(),
                        navController = navController,
                    )
                }
            },
            onInquiryAgain = { onInquiryPressed() },
            onOutsidePressed = { viewModel.setPolicePenaltyOtpSheetVisibilityTo(false) },
        )
    }
}
