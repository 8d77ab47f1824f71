/*
 * Draws one debt entry as a composable function object whose constructor holds the entry's data,
 * state and callbacks, and whose invoke builds the whole layout on each call. The layout is a
 * column with a header row (checkbox, title, status) and five animated sections below it. Each
 * section's visibility comes from state.info, state.hasError and state.checkboxStatus. User
 * actions go out only through the callbacks, which are handed to the checkbox and to the child
 * section builders.
 */
package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBackIos
import androidx.compose.material.icons.rounded.Error
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.CarDebt
import ir.dorbenor.core.presentation.widget.CHECKBOX_DEFAULT_SIZE
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.checkbox.SimpleCheckBox
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.debts.data.dataSource.remote.DebtError
import ir.dorbenor.debts.domain.entity.debtResponse.DebtResponse
import ir.dorbenor.debts.presentation.model.DebtState
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus

/**
 * Every property is read fresh on each invoke, so a new instance with new values is needed for the
 * UI to change; dirty is only forwarded to two of the child section builders.
 */
class DebtItemDebtItemClosure1x1(
    val contentColumnPadding: Dp,
    val isCardEnable: Boolean,
    val onCardPressed: () -> Unit,
    val state: DebtState,
    val debt: CarDebt,
    val titlePadding: Dp,
    val currency: String,
    val onCheckBoxPressed: (String, IndeterminateCheckboxStatus) -> Unit,
    checkboxSize: Dp,
    val onConfirmOrUpdateCarInfoPressedCallBack: () -> Unit,
    val dirty: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The composed factory builds its modifier at composition time from isCardEnable and
        // onCardPressed, and it sits before padding in the chain, so it spans the padded area as
        // well.
        Column(
            modifier =
            Modifier
                .composed(
                    factory = { DebtItemDebtItemInvokeInlinedNoRippleClickableClosure1x1x1(isCardEnable, onCardPressed)(this) }
                )
                .padding(
                    start = LocalDimensions.current.paddingSmall,
                    end = contentColumnPadding
                )
        ) {
            // The header row is full width and vertically centered, so the checkbox, a two-line
            // title and the small status icons share one center line.
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The checkbox is enabled only when info is a success whose totalPrice is above
                // zero and marked payable, and no error is set; a success with totalPrice 0 or
                // payable false gives a disabled checkbox. Presses go to a builder that receives
                // onCheckBoxPressed and state.
                SimpleCheckBox(
                    isIndeterminate = true,
                    modifier = Modifier.padding(12.dp),
                    isEnable = state.info is UiState.Success &&
                        (state.info.value as DebtResponse).totalPrice>0 &&
                        (state.info.value as DebtResponse).payable&&
                        !state.hasError,
                    indeterminateStatus = state.checkboxStatus,
                    onIndeterminatePressed = DebtItemDebtItemClosure1x1x2x1x1(onCheckBoxPressed, state)
                )
                // weight(1f) makes the title take all width left after the checkbox and status, so
                // a long title wraps to two lines and is then ellipsized instead of pushing the
                // price off the row.
                RTLText(
                    text = debt.title,
                    style = LocalTypography.current.contentSmall.copy(color = LocalColors.current.iGreyDarkest),
                    modifier = Modifier.weight(1f).padding(end = titlePadding),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // When hasError is set, the header shows no status at all, only the checkbox and
                // title.
                if (!state.hasError) {
                    // Loading, Error and Success each get their own status, and any other UiState
                    // draws nothing after the title.
                    when (state.info) {
                        is UiState.Loading -> {
                            // The spinner has a fixed 20dp size so the row height does not jump
                            // while loading.
                            CustomLoading(
                                modifier = Modifier.padding(end = 8.dp)
                                    .requiredSize(20.dp)
                            )
                        }

                        is UiState.Error -> {
                            // Only a small error icon appears here; the error text itself is shown
                            // by the sections below.
                            Icon(
                                imageVector = Icons.Rounded.Error,
                                contentDescription = "error",
                                modifier = Modifier.requiredSize(12.dp),
                                tint = LocalColors.current.iErrorColor
                            )
                        }

                        is UiState.Success -> {
                            // the first two statuses show the formatted total, the third one the amount to pay
                            val price = when (state.checkboxStatus.ordinal) {
                                // The branch depends on the enum's ordinal, so reordering
                                // IndeterminateCheckboxStatus changes which text appears; for
                                // example, a status at ordinal 1 gives the formatted total, a
                                // space, then currency.
                                0, 1 ->
                                    "${(state.info.value).totalPriceCurrencyFormatted} $currency"

                                // Here the amount comes from state.priceToPay rather than from the
                                // response, so the text follows what the user chose to pay.
                                2 ->
                                    "${state.priceToPay} $currency"

                                else -> throw NoWhenBranchMatchedException()
                            }
                            // The price is held to one line with an ellipsis so it never wraps
                            // under the title.
                            Text(
                                text = price,
                                style = LocalTypography.current.contentVerySmall.copy(
                                    color = LocalColors.current.iGreyDark
                                ),
                                modifier = Modifier.padding(end = 8.dp),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                            // The arrow follows the price only in the success case, marking the
                            // row as one that can be opened.
                            Icon(
                                imageVector = Icons.Outlined.ArrowBackIos,
                                contentDescription = "more",
                                modifier = Modifier.requiredSize(12.dp),
                                tint = LocalColors.current.iGreyDark
                            )
                        }

                        else -> {}
                    }
                }
            }
            // All five sections use the same springs: they grow down from the top with a low
            // bounce and shrink back toward the top with none. This one needs a success with a
            // positive total, no error and an Unchecked checkbox, so checking the box hides it.
            AnimatedVisibility(
                visible = state.info is UiState.Success &&
                    (state.info.value).totalPrice > 0 &&
                    !state.hasError && state.checkboxStatus == IndeterminateCheckboxStatus.Unchecked,
                enter = expandVertically(
                    spring(dampingRatio = Spring.DampingRatioLowBouncy, stiffness = Spring.StiffnessMediumLow),
                    expandFrom = Alignment.Top
                ),
                exit = shrinkVertically(
                    spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMediumLow),
                    shrinkTowards = Alignment.Top
                ),
                content = { DebtItemDebtItemClosure1x1x2x2(CHECKBOX_DEFAULT_SIZE.dp, titlePadding, state, currency)(this) }
            )
            // This section depends only on a success carrying a non-empty masked VIN or masked
            // national code; hasError and the total are not checked, so it can show alongside an
            // error flag.
            AnimatedVisibility(
                visible = state.info is UiState.Success && ((state.info.value).maskedVin?.isNotEmpty() == true ||
                    (state.info.value).maskedNationalCode?.isNotEmpty() == true),
                enter = expandVertically(
                    spring(dampingRatio = Spring.DampingRatioLowBouncy, stiffness = Spring.StiffnessMediumLow),
                    expandFrom = Alignment.Top
                ),
                exit = shrinkVertically(
                    spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMediumLow),
                    shrinkTowards = Alignment.Top
                ),
                content = { DebtItemDebtItemClosure1x1x2x3(state, onConfirmOrUpdateCarInfoPressedCallBack, dirty)(this) }
            )
            // This needs an error that is a DebtError with a non-empty errorCode; an error of any
            // other type fails the safe cast, gives null, and keeps the section hidden.
            AnimatedVisibility(
                visible = state.info is UiState.Error && (state.info.error as? DebtError)?.errorCode?.isNotEmpty() == true,
                enter = expandVertically(
                    spring(dampingRatio = Spring.DampingRatioLowBouncy, stiffness = Spring.StiffnessMediumLow),
                    expandFrom = Alignment.Top
                ),
                exit = shrinkVertically(
                    spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMediumLow),
                    shrinkTowards = Alignment.Top
                ),
                content = { DebtItemDebtItemClosure1x1x2x4(state, onConfirmOrUpdateCarInfoPressedCallBack, dirty)(this) }
            )
            // This is the counterpart of the previous section: it needs a DebtError with no
            // errorCode and a non-empty errorMessage, so at most one of the two error sections
            // shows. An error with neither field shows only the header icon.
            AnimatedVisibility(
                visible =
                    state.info is UiState.Error &&
                        (state.info.error as? DebtError)?.errorCode.isNullOrEmpty() &&
                        (state.info.error as? DebtError)?.errorMessage?.isNotEmpty() == true,
                enter = expandVertically(
                    spring(dampingRatio = Spring.DampingRatioLowBouncy, stiffness = Spring.StiffnessMediumLow),
                    expandFrom = Alignment.Top
                ),
                exit = shrinkVertically(
                    spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMediumLow),
                    shrinkTowards = Alignment.Top
                ),
                content = { DebtItemDebtItemClosure1x1x2x5(state)(this) }
            )
            // Any non-null hint counts, even an empty one, but the total must be above zero and no
            // error set; unlike the details section, the checkbox status does not matter here.
            AnimatedVisibility(
                visible = state.info is UiState.Success &&(state.info.value).hint != null &&
                    (state.info.value).totalPrice>0 &&
                    !state.hasError,
                enter = expandVertically(
                    spring(dampingRatio = Spring.DampingRatioLowBouncy, stiffness = Spring.StiffnessMediumLow),
                    expandFrom = Alignment.Top
                ),
                exit = shrinkVertically(
                    spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMediumLow),
                    shrinkTowards = Alignment.Top
                ),
                content = { DebtItemDebtItemClosure1x1x2x6(state)(this) }
            )
        }
    }
}
