/*
 * Builds the rows of the add-fuel sheet's lazy list. The instance holds its inputs and is later
 * invoked with a LazyListScope, where it adds items in a fixed order. Most rows hand their content
 * to separate closure objects, each given only the state and callbacks it needs. Shared objects
 * such as focusManager, bringIntoViewRequester and the two focus requesters go to several of them,
 * so those rows act on the same focus and scroll targets. The date row is built inline with a
 * right-to-left layout, and a spacer ends the list.
 */
package ir.dorbenor.fuelTracker.presentation.addFuel.sheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.presentation.widget.RTLText
import kotlin.Pair

/**
 * The State and MutableState objects are passed on as the objects themselves, so every row reads
 * and writes the same holders rather than snapshots of their values.
 */
@OptIn(ExperimentalFoundationApi::class)
class AddFuelSheetAddFuelSheetClosure2x1x1(
    private val onOutSidePressed:()->Unit,
    private val dirty:Int,
    private val currentLicense: Car,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val totalFuelInputRequester: FocusRequester,
    private val onInputFocusEvent: (FocusState) -> Unit,
    private val onLiterValueChanged: (String) -> Unit,
    private val currencyFormat: Pair<String, String?>,
    private val eachLiterPriceValue: String,
    private val totalFuelValue: MutableState<String>,
    private val mileageInputRequester: FocusRequester,
    private val focusManager: FocusManager,
    private val isShownFuelPrices: (Boolean) -> Unit,
    private val totalPaymentPriceValue: State<String>,
    private val dateValue: MutableState<String>,
    private val onMileageValueChanged: (String) -> Unit,
    private val mileageValue: MutableState<String>,
    private val isCalendarSheetVisible: (Boolean) -> Unit
): ((LazyListScope) -> Unit){
    /**
     * Each item call adds one row in sequence, so moving a call moves its row on screen.
     */
    override fun invoke(sheetLazyList: LazyListScope) {
        with(sheetLazyList){
            item(content = AddFuelSheetAddFuelSheetClosure2x1x1x1(onOutSidePressed))

            item(content = AddFuelSheetAddFuelSheetClosure2x1x1x2(currentLicense))

            // This row gets both focus requesters, the same instances the mileage row below
            // receives, so requests from either row reach the same inputs.
            item(
                content = AddFuelSheetAddFuelSheetClosure2x1x1x3(
                    bringIntoViewRequester,
                    totalFuelInputRequester,
                    onInputFocusEvent,
                    onLiterValueChanged,
                    currencyFormat,
                    eachLiterPriceValue,
                    totalFuelValue,
                    mileageInputRequester,
                    focusManager,
                    isShownFuelPrices
                )
            )

            // This row gets dateValue too, so it and the date row below share one state holder.
            item(
                content = AddFuelSheetAddFuelSheetClosure2x1x1x4(
                    focusManager,
                    currencyFormat,
                    totalPaymentPriceValue,
                    dateValue,
                )
            )

            item(
                content = AddFuelSheetAddFuelSheetClosure2x1x1x5(
                    bringIntoViewRequester,
                    mileageInputRequester,
                    onInputFocusEvent,
                    onMileageValueChanged,
                    mileageValue,
                    focusManager,
                    totalFuelInputRequester
                )
            )


            item {
                Column(
                    modifier = Modifier.padding(32.dp, 20.dp, 32.dp, 0.dp)
                ) {
                    RTLText(
                        text = "\u062a\u0627\u0631\u06cc\u062e",
                        modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp)
                    )
                    // Forces right-to-left layout for the date content whatever the device
                    // direction; the label above sits outside this provider.
                    CompositionLocalProvider(
                        LocalLayoutDirection provides LayoutDirection.Rtl,
                        content = AddFuelSheetAddFuelSheetClosure2x1x1x6x1x1(focusManager, isCalendarSheetVisible, dateValue)
                    )
                }
            }

            // Adds a 12 dp gap after the last row.
            item {
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }

}
