/*
 * Builds the read-only body of a service detail list as a lazy-list content lambda: a header row,
 * then mileage and description fields, separated by dividers and spacers. The class holds the
 * screen state and the enclosing BoxScope, and each item reads the state when it composes. The
 * header row's content comes from other closure classes, which receive the same state and the row
 * scope.
 */
package ir.dorbenor.carService.presentation.carServiceDetail.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.dorbenor.carService.presentation.carServiceDetail.viewModel.ServiceDetailUiState
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.TextInput

/** Items of the service detail list: header row, mileage, description and separators. */
class ServiceDetailScreenServiceDetailContentClosure2x1x2x1x1(
    private val uiState: State<ServiceDetailUiState>,
    private val boxScope: BoxScope,
) : (LazyListScope) -> Unit {

    /**
     * Because the class implements (LazyListScope) -> Unit, an instance can be passed wherever
     * list content is expected. Items are added in the order written, which is the order they
     * appear on screen.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            Box(
                modifier =
                    Modifier.fillMaxWidth()
                        .padding(
                            top =
                                16.dp,
                        ),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .composed(factory = ServiceDetailScreenServiceDetailContentInvokeLambda2InlinedNoRippleClickableClosure2x1x2x1x1x1x1()),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    RTLText(
                        text = "سرویس خودرو",
                        modifier = Modifier.weight(1f),
                    )
                    // Forces left-to-right layout only for the row's trailing content, while the
                    // title beside it keeps the surrounding direction. The Row receiver is passed
                    // on so that content can use row-scoped modifiers.
                    CompositionLocalProvider(
                        LocalLayoutDirection provides LayoutDirection.Ltr,
                        content = ServiceDetailScreenServiceDetailContentClosure2x1x2x1x1x1x1x2x1(uiState, this@Row),
                    )

                }
            }
        }
        scope.item { AGDivider() }
        scope.item { SimpleSpacer() }
        scope.item {
            // Reading uiState.value inside the item ties this item to the state, so it composes
            // again when the service changes.
            val mileage = uiState.value.service.value?.mileage.toString()
            var separatedMileage = ""
            var digitCount = 1
            // walks the digits from the right and puts a comma after every third one
            for (index in mileage.indices) {
                val charIndex = mileage.length - index - 1
                separatedMileage += mileage[charIndex]
                // The charIndex check stops a comma before the leftmost digit. For example, "123"
                // stays "123". For "1234567" the loop builds "765,432,1", and the reversal below
                // turns it into "1,234,567".
                if (digitCount % 3 == 0 && charIndex != 0) {
                    separatedMileage += ","
                }
                digitCount++
            }
            // The empty onValueChange drops any typed input, so the field always shows the
            // formatted mileage from state.
            TextInput(
                label = { RTLText(text = "کارکرد") },
                trailingIcon = { RTLText(text = "کیلومتر") },
                value = separatedMileage.reversed(),
                onValueChange = {},
                modifier =  Modifier
                    .padding(
                        top = 16.dp,
                    ),
                singleLine = true,
                minLines = 1,
            )
        }

        scope.item { SimpleSpacer() }
        scope.item {
            // This field also ignores edits. It shows the description over at least three lines,
            // at a fixed height of 90 dp.
            TextInput(
                modifier =
                    Modifier.padding(
                        top =
                            16.dp,
                    ),
                label = { RTLText(text = "شرح سرویس") },
                value =
                    uiState
                        .value
                        .service
                        .value
                        ?.description
                        .toString(),
                trailingIcon = {
                    Icon(
                        imageVector = Icons.Filled.Description,
                        contentDescription = "service_type_drop_down",
                        modifier = with(boxScope) {
                            // fillParentMaxHeight comes from the lazy item's scope and sizes
                            // against the list viewport. The align call comes from the BoxScope
                            // given to the constructor.
                            Modifier.fillParentMaxHeight()
                                .align(Alignment.Center)
                        }
                    )
                },
                onValueChange = {},
                singleLine = false,
                minLines = 3,
                height = 90.dp,
                maxLength = 100,
            )
        }

        // A closing divider ends the list content after the description.
        scope.item { AGDivider() }

    }
}
