/*
 * Renders one car-service record as a tappable card showing an optional license plate, the service
 * date, the mileage, the selected services as chips and an optional one-line description. The
 * caller supplies the click handler and the date converter, so this file does no formatting of
 * dates itself. `CarServiceItem` lays out the card and hands the service names to `ServiceItems`,
 * which passes every chip tap back to the same handler. As a result, tapping a chip and tapping
 * the card body both report the same model.
 */
package ir.dorbenor.carService.presentation.carServiceList.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Chip
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseStyle
import ir.dorbenor.core.presentation.widget.LicenseComponent
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.AppTheme
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions

@Composable
fun CarServiceItem(
    carServiceModel: CarServiceModel,
    onItemClicked: (CarServiceModel) -> Unit,
    convertGregorianToPersianDate: (String) -> String,
) {
    // Shape, card colour and dimensions are read from the theme's composition locals, so the card
    // follows whichever theme wraps it.
    val border = RoundedCornerShape(UiConstant.BorderRadiusMedium)
    val cardColor = LocalColors.current.iWhite
    val dimensions = LocalDimensions.current
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensions.paddingSmall)
            // Clickable without a ripple indication
            .composed {
                // `remember` runs inside `composed`, so each element using this modifier keeps its
                // own interaction source across recompositions.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    onItemClicked.invoke(carServiceModel)
                }
            },
        shape = border,
        backgroundColor = cardColor,
        elevation = 8.dp
    ) {
        Column(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The first three positional values set start, top and end to the large padding, and
            // only the bottom is tightened to the extra-small padding.
            Row(
                modifier = Modifier
                    .padding(
                        AppTheme.dimensions.paddingLarge,
                        AppTheme.dimensions.paddingLarge,
                        AppTheme.dimensions.paddingLarge,
                        bottom = AppTheme.dimensions.paddingExtraSmall
                    ),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When `license` is null the plate is skipped and the date column below is the
                // only weighted child, so it takes the full row width. With a plate, the widths
                // split 1.3 : 1, so the plate gets about 57% and the column about 43%.
                carServiceModel.license?.let {
                    LicenseComponent(
                        license = it,
                        modifier = Modifier.weight(1.3f),
                        size = LicenseSize.Small,
                        style = LicenseStyle.Minimal
                    )
                }

                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.End,
                ) {
                    // The row's main date passes `servicedAt` through the caller's converter, so
                    // its displayed form depends entirely on that function.
                    RTLText(
                        text = convertGregorianToPersianDate(carServiceModel.servicedAt!!),
                        style = AppTheme.typography.contentSmall.copy(
                            color = AppTheme.colors.iBlack
                        )
                    )
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        verticalAlignment = Alignment.Top
                    ) {

                        // A null mileage is shown as "0", and a value such as 12500 shows as
                        // "12500" followed by the separate "KM" label, spaced 4dp apart.
                        RTLText(
                            text = carServiceModel.mileage?.toString() ?: "0",
                            modifier = Modifier.padding(end = 4.dp),
                            textAlign = TextAlign.Left,
                            style = AppTheme.typography.contentSmall.copy(
                                color = AppTheme.colors.iGreyDark
                            )
                        )
                        RTLText(
                            text = "KM",
                            textAlign = TextAlign.Left,
                            style = AppTheme.typography.contentSmall.copy(
                                color = AppTheme.colors.iGreyDark
                            )
                        )
                    }
                }
            }
            // The layout direction is forced to right-to-left for this block, so `Alignment.End`
            // resolves to the left side here, whatever the device locale is.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                Column(
                    horizontalAlignment = Alignment.End
                ) {
                    // This second date appears only when `servicedAt` is non-null, and it uses the
                    // grey style rather than black.
                    carServiceModel.servicedAt?.let {
                        RTLText(
                            text = convertGregorianToPersianDate(it),
                            style = AppTheme.typography.contentSmall.copy(color = AppTheme.colors.iGreyDark)
                        )
                    }
                }
            }
            // The function is built from the model and the converter, and the result is invoked
            // right away so its content composes at this point in the column.
            CarServiceItemCarServiceItemClosure2x1x2(carServiceModel, convertGregorianToPersianDate)()

            Divider(
                modifier = Modifier,
                color = AppTheme.colors.iGreyLightest,
                thickness = 1.dp

            )
            Column(
                modifier = Modifier.padding(
                    horizontal = AppTheme.dimensions.paddingLarge,
                    vertical = AppTheme.dimensions.paddingSmall
                ),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.End
            ) {
                // Chip taps forward the whole model to `onItemClicked`, so a chip gives no
                // indication of which service was tapped.
                ServiceItems(carServiceModel.selectedServices) {
                    onItemClicked.invoke(carServiceModel)
                }
                // A null or empty description adds nothing. Otherwise it is cut to one line with
                // an ellipsis, and the `?: ""` fallback is never reached after this check.
                if (!carServiceModel.description.isNullOrEmpty())
                    RTLText(
                        text = carServiceModel.description ?: "",
                        modifier = Modifier
                            .padding(top = AppTheme.dimensions.paddingLarge)
                            .fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.contentSmall.copy(color = AppTheme.colors.iGreyDark)
                    )
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ServiceItems(
    list: List<String>,
    onclick: () -> Unit
) {
    // `FlowRow` wraps chips onto further lines when they do not fit, packs each line toward the
    // end edge and leaves 4dp between chips on a line. No spacing is set between lines.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        mainAxisAlignment = MainAxisAlignment.End,
        mainAxisSpacing = 4.dp
    ) {
        // An empty list renders an empty full-width row with no chips. Duplicate names each get
        // their own chip.
        list.forEach {
            Chip(
                onClick = onclick,
                colors = ChipDefaults.chipColors(
                    backgroundColor = LocalColors.current.iBlueLightest
                )
            ) {
                RTLText(text = it)
            }
        }
    }
}
