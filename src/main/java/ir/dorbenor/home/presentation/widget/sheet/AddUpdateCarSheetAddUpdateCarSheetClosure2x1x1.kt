/*
 * Appends the rows of a lazy list that edits a car: one sticky header for the license-plate
 * section, then a fixed run of items for the other fields, an optional national-code field and a
 * disclaimer. The instance is itself the builder function, so invoking it on a LazyListScope adds
 * every row in the order written. Values live in MutableState holders passed in from outside, so
 * rows read and write them without owning them. The same FocusRequester objects are handed to
 * several rows, which links the fields to one another for focus.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusOrder
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ir.dorbenor.R
import ir.dorbenor.core.domain.entity.FeatureAvailability
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.presentation.model.LicenseState
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.theme.LocalTypography

import kotlinx.coroutines.Job

/**
 * Provides the items of the LazyColumn in [AddUpdateCarSheet].
 */
@OptIn(ExperimentalFoundationApi::class)
class AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1(
    private val initialValue: Car?,
    private val onOutsidePressed: () -> Unit,

    private val dirty: Int,
    private val onFirstSectionValueChanged: (String) -> Unit,
    private val setLicenseCharacterSheetVisibility: (Boolean) -> Unit,
    private val onThirdSectionValueChanged: (String) -> Unit,
    private val onFourthSectionValueChanged: (String) -> Unit,

    private val licenseCharacterCode: MutableState<String>,
    private val license: MutableState<String>,
    private val firstSectionValue: MutableState<String>,
    private val thirdSectionValue: MutableState<String>,
    private val fourthSectionValue: MutableState<String>,
    private val licenseStatus: MutableState<LicenseState>,

    private val defaultModifier: Modifier,
    private val onCarTitleKeyboardAction: (KeyboardActionScope) -> Unit,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val carTitleRequester: FocusRequester,
    private val onCarTitleFocusChanged: (FocusState) -> Unit,
    private val onCarTitleValueChanged: (String) -> Unit,
    private val carTitle: MutableState<String>,
    private val vinInputRequester: FocusRequester,
    private val onCarBrandPressed: () -> Unit,
    private val vehicleTitle: MutableState<String>,
    private val onScrollToEnd: () -> Job,
    private val onInputFocusEvent: (FocusState) -> Unit,
    private val vin: MutableState<String>,
    private val nationalCodeInputRequester: FocusRequester,
    private val onVinInformationButtonPressed: () -> Unit,

    private val featureAvailability: FeatureAvailability?,
    private val nationalCode: MutableState<String>,
    private val focusManager: FocusManager,
) : (LazyListScope) -> Unit {
    // Runs with the scope as receiver so stickyHeader and item resolve on it; rows appear in the
    // order of these calls, and moving a call moves its row in the list.
    override fun invoke(lazyScope: LazyListScope) = with(lazyScope) {
        // The header stays pinned at the top while later items scroll beneath it; it receives the
        // initial car, the outside-press callback, the license status holder and every plate
        // section value with its change callback.
        stickyHeader(
            content = AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x1(
                initialValue,
                onOutsidePressed,
                onFirstSectionValueChanged,
                setLicenseCharacterSheetVisibility,
                onThirdSectionValueChanged,
                onFourthSectionValueChanged,
                licenseCharacterCode,
                license,
                firstSectionValue,
                thirdSectionValue,
                fourthSectionValue,
                licenseStatus,
            )
        )

        // This row gets only the shared modifier, no state or callbacks.
        item(content = AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x2(defaultModifier))

        // The title row gets both its own requester and the VIN requester, so it shares focus
        // objects with the VIN row below.
        item(
            content = AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x3(
                onCarTitleKeyboardAction,
                defaultModifier,
                bringIntoViewRequester,
                carTitleRequester,
                onCarTitleFocusChanged,
                onCarTitleValueChanged,
                carTitle,
                vinInputRequester,
            )
        )

        // The brand row takes a press callback and the vehicleTitle holder but no value-change
        // callback.
        item(
            content = AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x4(
                defaultModifier,
                onCarBrandPressed,
                bringIntoViewRequester,
                vehicleTitle,
            )
        )

        // The VIN row is the only item given dirty and onScrollToEnd, and it receives the title,
        // VIN and national-code requesters, the same objects used by the rows around it.
        item(
            content = AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x5(
                defaultModifier,
                bringIntoViewRequester,
                vinInputRequester,
                onScrollToEnd,
                setLicenseCharacterSheetVisibility,
                onInputFocusEvent,
                dirty,
                vin,
                nationalCodeInputRequester,
                carTitleRequester,
                onVinInformationButtonPressed,
            )
        )

        // The item is added even when the feature is off; it then emits no content, so the item
        // count stays the same either way.
        item {
            // A null featureAvailability also hides the field, since the safe call yields null and
            // only an exact true passes.
            if (featureAvailability?.nationalCodeInCar == true) {
                // A numeric keyboard, the Done action and maxLength 10 shape the input; the text
                // field modifier registers nationalCodeInputRequester, hands vinInputRequester to
                // the focus order, and attaches the shared bring-into-view requester.
                TextInput(
                    value = nationalCode.value,
                    onValueChange = remember(nationalCode) {
                        // Keying remember on the nationalCode holder keeps one handler across
                        // recompositions and builds a new one only when a different holder is
                        // passed.
                        AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x6x5x1(nationalCode)
                    },
                    modifier = defaultModifier
                        .padding(vertical = 8.dp)
                        .semantics(properties = AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x6x2),
                    textFieldModifier = Modifier
                        .bringIntoViewRequester(bringIntoViewRequester)
                        .focusRequester(nationalCodeInputRequester)
                        .focusOrder(
                            nationalCodeInputRequester,
                            AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x6x3(vinInputRequester),
                        )
                        .onFocusChanged(
                            remember(
                                setLicenseCharacterSheetVisibility, onInputFocusEvent,
                            ) {
                                // Keyed on both callbacks, so the focus handler is rebuilt only
                                // when either callback instance changes between recompositions.
                                AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x6x4x1(
                                    setLicenseCharacterSheetVisibility,
                                    onInputFocusEvent,
                                )
                            },
                        ),
                    keyboardOptions = KeyboardOptions(
                        autoCorrect = false,
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                    label = { Text(text = stringResource(id = R.string.national_code)) },
                    keyboardActions = KeyboardActions(
                        onDone = AddUpdateCarSheetAddUpdateCarSheetClosure2x1x1x6x1(focusManager),
                    ),
                    singleLine = true,
                    maxLines = 1,
                    style = LocalTypography.current.content.copy(textAlign = TextAlign.Left),
                    maxLength = 10,
                )
            }
        }

        // The disclaimer is always the last row, after the optional national-code item.
        item {
            DisclaimerNote()


        }
    }
}
