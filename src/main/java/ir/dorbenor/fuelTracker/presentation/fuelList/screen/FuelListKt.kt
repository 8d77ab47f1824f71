/*
 * Renders a lazily built list of fuel records for one car, topped by a sticky header that shows
 * the car's license plate and calls onCarSelectionSheetClicked when tapped. The header appears and
 * disappears with a vertical spring animation driven by isSheetsVisible. Each row comes from
 * FuelListFuelListClosure1x2, which receives an index into fuelModels. The edit, delete and expand
 * callbacks, the expansion query and the currency format pass through unchanged to that row
 * builder, so state such as which items are expanded stays with the caller.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.R
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseStyle
import ir.dorbenor.core.presentation.widget.LicenseComponent
import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel

/**
 * The opt-in is required because stickyHeader is an experimental foundation API. Scroll position
 * lives in the caller-owned lazyListState, so the caller can keep or drive it across
 * recompositions.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FuelList(
    currentCar: Car,
    fuelModels: List<FuelModel>,
    lazyListState: LazyListState,
    onEditButtonPressed: ((FuelModel) -> Unit)? = null,
    onDeleteButtonPressed: ((FuelModel) -> Unit)? = null,
    isItemExpanded: ((Int) -> Boolean)? = null,
    onItemExpand: ((Int) -> Unit)? = null,
    onItemCollapse: ((Int) -> Unit)? = null,
    onCarSelectionSheetClicked: () -> Unit,
    isSheetsVisible: Boolean = false,
    currencyFormat : Pair<String?,String?> = Pair(null,null)
) {
    // The 94 dp bottom padding wraps the whole list, so the list's own bounds end 94 dp above the
    // bottom of the space it is given.
    LazyColumn(
        modifier = Modifier.padding(bottom = 94.dp),
        state = lazyListState,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header stays pinned at the top while rows scroll beneath it. When isSheetsVisible is
        // false the header collapses to nothing, but it is still the first item of the list.
        stickyHeader() {
            // Entry uses a slightly bouncy spring that grows downward from the top edge. Exit uses
            // a non-bouncy spring that shrinks toward the top. Both use the same medium-low
            // stiffness, so unfolding and folding take a similar pace.
            AnimatedVisibility(
                visible = isSheetsVisible,
                enter = expandVertically(
                    animationSpec = spring(
                        dampingRatio = Spring.DampingRatioLowBouncy,
                        stiffness = Spring.StiffnessMediumLow
                    ),
                    expandFrom = Alignment.Top
                ),
                exit = shrinkVertically(
                    animationSpec = spring(
                        dampingRatio = Spring.DampingRatioNoBouncy,
                        stiffness = Spring.StiffnessMediumLow
                    ),
                    shrinkTowards = Alignment.Top
                )
            ) {
                // The theme palette supplies the grey plate color for the 1 dp border and the
                // lightest grey for the fill.
                val iColors = LocalColors.current
                // The whole 72 dp strip is the tap target that opens car selection through
                // onCarSelectionSheetClicked.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(72.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(0.dp))
                        .border(
                            BorderStroke(1.dp, iColors.iGreyLightPlate),
                            shape = RoundedCornerShape(0.dp)
                        )
                        .background(iColors.iGreyLightest)
                        .noRippleClickable { onCarSelectionSheetClicked() },
                    contentAlignment = Alignment.Center,
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Image(
                            painter = painterResource(R.drawable.drop_down),
                            contentDescription = "drop down"
                        )
                        Spacer(Modifier.width(12.dp))
                        // Shows the current car's license in the small, minimal style, so the
                        // header identifies whose records the list holds.
                        LicenseComponent(
                            license = currentCar.license,
                            size = LicenseSize.Small,
                            style = LicenseStyle.Minimal
                        )

                    }
                }
            }
        }
        // Creates one item per fuel record. The count is fuelModels.size and the row builder gets
        // the index, so three records call it with 0, 1 and 2. An empty list leaves only the
        // sticky header.
        items(
            fuelModels.size,
            itemContent = FuelListFuelListClosure1x2(
                fuelModels,
                onEditButtonPressed,
                onDeleteButtonPressed,
                isItemExpanded,
                onItemExpand,
                onItemCollapse,
                currencyFormat
            )
        )

    }
}
