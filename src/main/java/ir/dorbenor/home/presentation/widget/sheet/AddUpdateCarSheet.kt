/*
 * Builds a bottom sheet for adding a new car or editing an existing one, along with the helpers
 * its confirm path uses. AddUpdateCarSheet keeps one remembered state per input and assembles a
 * license string from three digit fields plus a character picked in LicenseCharactersSheet. It
 * then derives a Car from the current inputs and hands these states to the list-content and
 * confirm objects. A vehicle chosen in VehicleSheet changes both the shown model text and the Car.
 * onActionButtonClicked checks the license length, passes the Car to the update or add callback,
 * and clears focus.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.entity.FeatureAvailability
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.presentation.model.LicenseState
import ir.dorbenor.core.presentation.util.LicenseUtil
import ir.dorbenor.core.presentation.widget.CustomButtonRow
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.vehicle.domain.entity.VehicleModelEntity
import ir.dorbenor.vehicle.presentation.sheet.VehicleSheet
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.sqrt
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Edit mode is chosen by initialValue being non-null: it seeds the title, VIN, national code,
 * license and letter part, and it switches the confirm text and the VehicleSheet clearing flag.
 * Visibility of the character sheet is owned by the caller through isLicenseCharacterSheetVisible
 * and setLicenseCharacterSheetVisibility, while the vehicle sheet's visibility is kept locally.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class)
@Composable
fun BoxScope.AddUpdateCarSheet(
    initialValue: Car?,
    isVisible: Boolean,
    onOutsidePressed: () -> Unit,
    onCarUpdated: suspend (car: Car) -> Unit,
    onCarAdded: suspend (car: Car) -> Unit,
    onVinInformationButtonPressed: () -> Unit,
    featureAvailability: FeatureAvailability?,
    isLicenseCharacterSheetVisible: Boolean = false,
    setLicenseCharacterSheetVisibility: (Boolean) -> Unit,
    showLicenseErrorMessage: ((message: String) -> Unit)? = null,
) {
    val coroutineScope = rememberCoroutineScope()
    val listState: LazyListState = rememberLazyListState()
    val localSoftwareKeyBoardController = LocalSoftwareKeyboardController.current
    // Each call starts a new coroutine in the composition's scope and returns its Job; the title
    // focus handler ignores that Job.
    val scrollListToEnd: () -> Job = {
        coroutineScope.launch(block = AddUpdateCarSheetAddUpdateCarSheetOnScrollToEndClosure1x1(listState))
    }
    val persianLicenseNumberId = remember(initialValue) {
        // Seeds the license letter part from characters at indices 2 and 3 of the stored license,
        // and is re-created whenever a different initialValue arrives.
        mutableStateOf(initialValue?.license?.substring(2, 4) ?: "")
    }
    val iranLicenseNumber = initialValue?.license
    val iranLicenseNumberState =
        remember(iranLicenseNumber) { mutableStateOf(initialValue?.license ?: "") }
    // Not keyed, so the Empty/Typing/Fill/Error status survives changes of initialValue until the
    // next checkLicenseStatus call.
    val licenseField = remember { mutableStateOf(LicenseState.Empty) }
    val vinNumberState = remember(initialValue?.vin) { mutableStateOf(initialValue?.vin ?: "") }
    val nationalCodeNumberState =
        remember(initialValue?.nationalCode) { mutableStateOf(initialValue?.nationalCode ?: "") }
    val carTitleValue = initialValue?.title
    val carTitleState = remember(carTitleValue) { mutableStateOf(initialValue?.title ?: "") }
    val carBrandAndModelActiveState = remember { mutableStateOf(false) }
    val vehicleModel = remember { mutableStateOf<VehicleModelEntity?>(null) }
    val vehicleModelSelectedValue = remember(
        initialValue?.vehicleModel,
        initialValue?.vehicleBrand,
        vehicleModel.value
    ) {
        // Three cases: an edited car with a model and no new selection shows model then brand,
        // such as "X Y" for model X and brand Y; a selected vehicle shows its brand name then
        // title; otherwise a fixed placeholder is shown.
        mutableStateOf(
            if (initialValue?.vehicleModel?.isNotBlank() == true && vehicleModel.value == null) "${initialValue.vehicleModel} ${initialValue.vehicleBrand}" else if (vehicleModel.value != null) "${vehicleModel.value?.vehicleBrandName} ${vehicleModel.value?.title}" else "مدل خودرو"
        )
    }
    // Re-created whenever any input value changes; id comes only from initialValue, and
    // vehicleModelId only from a vehicle picked in this sheet, so it stays null until one is
    // chosen.
    val car = remember(
        initialValue,
        iranLicenseNumberState.value,
        vinNumberState.value,
        nationalCodeNumberState.value,
        carTitleState.value,
        vehicleModel.value
    ) {
        derivedStateOf {
            Car(
                id = initialValue?.id,
                title = carTitleState.value,
                license = iranLicenseNumberState.value,
                vin = vinNumberState.value,
                nationalCode = nationalCodeNumberState.value,
                vehicleModelId = vehicleModel.value?.id
            )
        }
    }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val screen = LocalConfiguration.current

    // Status depends only on length: "" gives Empty, 1 to 8 characters give Typing, exactly 9 give
    // Fill, and anything longer gives Error.
    val checkLicenseStatus = { licenseValue: String ->
        licenseField.value = when {
            licenseValue.isEmpty() -> LicenseState.Empty
            licenseValue.length in 1 until 9 -> LicenseState.Typing
            licenseValue.length == 9 -> LicenseState.Fill
            else -> LicenseState.Error
        }
    }

    // These three digit parts start as dash placeholders and, unlike the letter part, are not
    // filled from initialValue.
    val persianLicenseNumberOneState = remember { mutableStateOf("--") }
    val persianLicenseNumberThreeState = remember { mutableStateOf("---") }
    val persianLicenseFourthState = remember { mutableStateOf("--") }
    val persianLicenseValueState = remember(
        persianLicenseNumberOneState.value,
        persianLicenseNumberId.value,
        persianLicenseNumberThreeState.value,
        persianLicenseFourthState.value
    ) {
        // Dashes are stripped, so placeholders add nothing; for example "12" + a two-character
        // letter part + "345" + "67" gives 9 characters, the length the rest of the sheet treats
        // as complete.
        derivedStateOf {
            persianLicenseNumberOneState.value.replace("-", "") + persianLicenseNumberId.value + persianLicenseNumberThreeState.value.replace(
                "-",
                ""
            ) + persianLicenseFourthState.value.replace("-", "")
        }
    }
    // Input is accepted only if at most 2 characters remain after removing dashes; longer input is
    // dropped without any state change.
    val onValueChangedPersianLicenseNumberOneState = { input: String ->
        if (input.replace("-", "").length <= 2) {
            persianLicenseNumberOneState.value = input.replace("-", "")
            checkLicenseStatus(persianLicenseValueState.value)
            // The status is checked before the placeholder is restored, so an emptied field shows
            // "--" again but still contributes nothing to the combined value.
            if (input.replace("-", "").isBlank()) persianLicenseNumberOneState.value = "--"
        }
    }
    // Same pattern as the first part, but it allows 3 digits and restores the "---" placeholder.
    val onValueChangedPersianLicenseNumberThreeState = { input: String ->
        if (input.replace("-", "").length <= 3) {
            persianLicenseNumberThreeState.value = input.replace("-", "")
            checkLicenseStatus(persianLicenseValueState.value)
            if (input.replace("-", "").isBlank()) persianLicenseNumberThreeState.value =
                "---"
        }
    }
    val onValueChangedPersianLicenseNumberFourthState = { input: String ->
        if (input.replace("-", "").length <= 2) {
            persianLicenseFourthState.value = input.replace("-", "")
            checkLicenseStatus(persianLicenseValueState.value)
            if (input.replace("-", "").isBlank()) persianLicenseFourthState.value = "--"
        }
    }
    // a complete license is copied into the license field
    if (persianLicenseValueState.value.length == 9) {
        // Runs during composition on every pass where the combined value has 9 characters; shorter
        // values leave iranLicenseNumberState at its earlier value.
        iranLicenseNumberState.value = persianLicenseValueState.value
        checkLicenseStatus(persianLicenseValueState.value)
    }

    val localFocusManager = LocalFocusManager.current

    // Destructuring takes the first three requesters from createRefs, for the title, VIN and
    // national-code fields.
    val (carTitleFocusRequester, vinFocusRequester, personNationalCodeFocusRequester) =
        remember { FocusRequester.createRefs() }
    val defaultModifier = Modifier.padding(horizontal = 24.dp)

    // Only gaining focus launches the bring-into-view coroutine; the trailing Unit makes the
    // lambda's type () -> Unit regardless of the if branch.
    val onFocusedBringIntoView = { state: FocusState ->
        if (state.isFocused) {
            coroutineScope.launch(
                block = AddUpdateCarSheetAddUpdateCarSheetOnInputFocusEventClosure1x1(
                    bringIntoViewRequester
                )
            )
        }

        Unit
    }
    val onCarTitleValueChanged = { value: String -> carTitleState.value = value }
    // The keyboard action on the title field moves focus on to the VIN field.
    val onCarTitleKeyboardAction: KeyboardActionScope.() -> Unit = {
        vinFocusRequester.requestFocus()
    }
    // Runs on every focus change, including losing focus: it always scrolls and hides the
    // character sheet, and only the bring-into-view step checks isFocused.
    val onCarTitleFocusChanged = { state: FocusState ->
        scrollListToEnd()
        setLicenseCharacterSheetVisibility(false)
        onFocusedBringIntoView(state)
    }
    val setVehicleSheetVisibility = { visible: Boolean ->
        carBrandAndModelActiveState.value = visible
    }
    // The launched block receives the focus manager, keyboard controller and visibility setter, so
    // the vehicle sheet's local flag can be set from inside that coroutine.
    val onCarBrandPressed: () -> Unit = {
        coroutineScope.launch(
            block = AddUpdateCarSheetAddUpdateCarSheetOnCarBrandPressedClosure1x1(
                localFocusManager,
                localSoftwareKeyBoardController,
                setVehicleSheetVisibility
            )
        )
    }
    // Each row maps a tapped index to the value at that position in its LicenseUtil map, in the
    // map's iteration order, and stores it as the letter part.
    val on1stRowItemPressed = { index: Int ->
        persianLicenseNumberId.value =
            LicenseUtil.licenseCharacterFirstRowMap.values.elementAt(index)
    }
    val on2ndRowItemPressed = { index: Int ->
        persianLicenseNumberId.value =
            LicenseUtil.licenseCharacterSecondRowMap.values.elementAt(index)
    }
    val on3rdRowItemPressed = { index: Int ->
        persianLicenseNumberId.value =
            LicenseUtil.licenseCharacterThirdRowMap.values.elementAt(index)
    }
    val on4thRowItemPressed = { index: Int ->
        persianLicenseNumberId.value =
            LicenseUtil.licenseCharacterFourthRowMap.values.elementAt(index)
    }
    val on5thRowItemPressed = { index: Int ->
        persianLicenseNumberId.value =
            LicenseUtil.licenseCharacterFifthRowMap.values.elementAt(
                sqrt(((index + 1) - 3).toDouble()).toInt()
            )
    }


    BottomSheetTemplate(
        isVisible,
        onOutsidePressed = onOutsidePressed
    ) {

        // The box fills the screen height and adds IME padding, so the top-aligned list and the
        // bottom-aligned button row stay above the keyboard.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(screen.screenHeightDp.dp)
                .bringIntoViewRequester(bringIntoViewRequester)
                .imePadding()
                .background(LocalColors.current.iWhite),
            contentAlignment = Alignment.BottomCenter
        ) {

            // All field states, handlers and focus requesters reach the list items through this
            // content object; the list state is the same one that scrollListToEnd drives.
            LazyColumn(
                verticalArrangement = Arrangement.Top,
                state = listState,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                content = AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1(
                    initialValue,
                    onOutsidePressed,
                    0,
                    onValueChangedPersianLicenseNumberOneState,
                    setLicenseCharacterSheetVisibility,
                    onValueChangedPersianLicenseNumberThreeState,
                    onValueChangedPersianLicenseNumberFourthState,
                    persianLicenseNumberId,
                    iranLicenseNumberState,
                    persianLicenseNumberOneState,
                    persianLicenseNumberThreeState,
                    persianLicenseFourthState,
                    licenseField,
                    defaultModifier,
                    onCarTitleKeyboardAction,
                    bringIntoViewRequester,
                    carTitleFocusRequester,
                    onCarTitleFocusChanged,
                    onCarTitleValueChanged,
                    carTitleState,
                    vinFocusRequester,
                    onCarBrandPressed,
                    vehicleModelSelectedValue,
                    scrollListToEnd,
                    onFocusedBringIntoView,
                    vinNumberState,
                    personNationalCodeFocusRequester,
                    onVinInformationButtonPressed,
                    featureAvailability,
                    nationalCodeNumberState,
                    localFocusManager
                )
            )

            // The confirm object gets the derived car State rather than a Car value, so it sees
            // the inputs as they are when it runs; the button text depends on initialValue being
            // null or not.
            CustomButtonRow(
                onConfirm = AddUpdateCarSheetAddUpdateCarSheetClosure2x1x2(
                    initialValue,
                    onCarUpdated,
                    onCarAdded,
                    localFocusManager,
                    showLicenseErrorMessage,
                    car
                ),
                confirmButtonText = if (initialValue != null) "تغییر اطلاعات خودرو"
                else "افزودن خودروی جدید",
            )
        }
    }

    // The trailing lambda only hides the character sheet; a character chosen through the row
    // callbacks updates persianLicenseNumberId.
    LicenseCharactersSheet(
        isLicenseCharacterSheetVisible,
        on1stRowItemPressed,
        on2ndRowItemPressed,
        on3rdRowItemPressed,
        on4thRowItemPressed,
        on5thRowItemPressed
    ) {
        setLicenseCharacterSheetVisibility(false)
    }

    // Selecting a vehicle hides the sheet and stores the choice, which changes the keys of both
    // the model text and the derived car. shouldClearState is true only while editing with nothing
    // newly selected.
    VehicleSheet(
        isVisible = carBrandAndModelActiveState.value,
        onOutsidePressed = {
            carBrandAndModelActiveState.value = false
        },
        selectedVehicle = { selectedVehicle: VehicleModelEntity ->
            carBrandAndModelActiveState.value = false
            vehicleModel.value = selectedVehicle
        },
        shouldClearState = initialValue != null && vehicleModel.value == null
    )
}

/**
 * Only the length is checked: anything other than 9 characters fails and, if a callback was given,
 * reports a fixed message. With a null callback it fails without showing anything.
 */
private fun checkLicense(
    showLicenseErrorMessage: ((message: String) -> Unit)?,
    car: State<Car>
): Boolean {
    return if (car.value.license.length != 9) {
        showLicenseErrorMessage?.invoke("شماره پلاک وارد شده صحیح نمی\u200cباشد.")
        false
    } else true

}

/**
 * Both branches apply the same license check; initialValue only decides whether onCarUpdated or
 * onCarAdded receives car.value.
 */
internal suspend fun onActionButtonClicked(
    initialValue: Car?,
    onCarUpdated: suspend (car: Car) -> Unit,
    onCarAdded: suspend (car: Car) -> Unit,
    focusManager: FocusManager,
    showLicenseErrorMessage: ((message: String) -> Unit)?,
    car: State<Car>
) {
    if (initialValue != null) {
        if (checkLicense(showLicenseErrorMessage, car)) onCarUpdated(car.value)
    } else if (checkLicense(showLicenseErrorMessage, car)) {
        onCarAdded(car.value)
    }
    // Reached after the callback returns or the check fails, so focus is cleared even when nothing
    // was saved; an exception from a callback skips it.
    focusManager.clearFocus()
}


/**
 * Places the title, centred across the width with 40dp side padding, between 24dp above and 12dp
 * below, inside a column that uses the caller's modifier.
 */
@Composable
fun LicenseTitleSheet(
    modifier: Modifier,
    title: String,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        RTLText(
            title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            style = LocalTypography.current.licenseCharacter.copy(
                textAlign = TextAlign.Center
            ),
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * The three labels below share the grey colour and contentSmall style and differ only in text.
 */
@Composable
private fun fullNameLabel() = RTLText(
    text = "عنوان خودرو، مثل: ماشین مریم",
    color = LocalColors.current.iGrey,
    style = LocalTypography.current.contentSmall,
)

@Composable
internal fun vinLabel() = RTLText(

    text = "کد VIN خودرو",
    color = LocalColors.current.iGrey,
    style = LocalTypography.current.contentSmall,
)

@Composable
private fun plakeLabel() = RTLText(
    text = "شماره ملی مالک خودرو",
    color = LocalColors.current.iGrey,
    style = LocalTypography.current.contentSmall,
)

// Space after the last list item
@Composable
private fun LazyItemScope.bottomSpacer() = Spacer(Modifier.height(100.dp))
