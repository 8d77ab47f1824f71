/*
 * Builds the foreground of a fuel-entry list card as a composable lambda that captures the entry,
 * expansion flag, currency pair and both callbacks when it is created. The lambda stacks three
 * parts in one column: a details row, a divider and a totals row. The details row puts three
 * fixed-height icon lines in a weighted column beside two animated slots. Only one slot is visible
 * for a given flag: one gets the expand callback and the other the collapse callback. The flag is
 * captured rather than read from state, so the caller must create a new lambda when it changes.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ir.dorbenor.R
import ir.dorbenor.core.presentation.util.withThousands
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel

/**
 * Returns UI instead of emitting it, so nothing is composed until the returned lambda is invoked
 * inside a composition, for example as a content slot.
 */
fun FuelItemFuelItemForegroundClosure1x1(
    isItemExpanded: Boolean,
    currentFuelModel: FuelModel,
    currencyFormat: Pair<String, String>,
    onItemExpand: (Int) -> Unit,
    onItemCollapse: (Int) -> Unit,
): @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 20.dp, bottom = 12.dp)
            ) {
                // Weight 3 splits the row width with the animated slot beside it. The fixed 84dp
                // height equals the three line heights (22 + 24 + 22) plus the two 8dp gaps, so
                // each line keeps its place.
                Column(modifier = Modifier.weight(3f).height(84.dp)) {
                    Row(modifier = Modifier.fillMaxWidth().height(22.dp)) {
                        Image(
                            painter = painterResource(R.drawable.ic_clock),
                            contentDescription = "more",
                            modifier = Modifier.size(15.dp).align(Alignment.CenterVertically)
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                        val submittedAtPersianFormat = currentFuelModel.submittedAtPersianFormat
                        // When the formatted submit time is null, only the clock icon shows. The
                        // row's fixed height stops the lines below from moving up.
                        if (submittedAtPersianFormat != null) {
                            RTLText(submittedAtPersianFormat)
                        }
                    }
                    Spacer(modifier = Modifier.requiredHeight(8.dp))
                    Row(modifier = Modifier.fillMaxWidth().height(24.dp)) {
                        Image(
                            painter = painterResource(R.drawable.ic_chart),
                            contentDescription = "more",
                            modifier = Modifier.size(15.dp).align(Alignment.CenterVertically)
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                        RTLText("${currentFuelModel.mileage} \u06a9\u06cc\u0644\u0648\u0645\u062a\u0631")
                    }
                    Spacer(modifier = Modifier.requiredHeight(8.dp))
                    Row(modifier = Modifier.fillMaxWidth().height(22.dp)) {
                        Image(
                            painter = painterResource(R.drawable.ic_gas_station),
                            contentDescription = "more",
                            modifier = Modifier.size(15.dp).align(Alignment.CenterVertically)
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                        // The price is shown divided by ten when the currency is toman
                        RTLText(
                            "${currentFuelModel.fuelLiter} \u0644\u06cc\u062a\u0631 . " +
                                (if (currencyFormat.first == "Toman") {
                                    (currentFuelModel.fuelLiterPrice / 10).toString().withThousands()
                                } else {
                                    // Any currency key other than exactly "Toman" shows the stored
                                    // price unchanged. Either way, the second element of the pair
                                    // is appended as the unit label. For example, 15000 becomes
                                    // 1500 before thousands grouping under "Toman".
                                    currentFuelModel.fuelLiterPrice.toString().withThousands()
                                }) + " " + currencyFormat.second
                        )
                    }
                }
                // Both slots receive the enclosing row scope as this. Their visibility flags are
                // opposites, so exactly one control is on screen and it animates in or out when
                // the flag flips.
                AnimatedVisibility(
                    visible = !isItemExpanded,
                    content = FuelItemFuelItemForegroundClosure1x1x1x1x2(this, onItemExpand, currentFuelModel)
                )
                // This is the collapse side, shown only while the item is expanded.
                AnimatedVisibility(
                    visible = isItemExpanded,
                    content = FuelItemFuelItemForegroundClosure1x1x1x1x3(this, onItemCollapse, currentFuelModel)
                )
            }
            // A full-width 1dp rule separates the per-liter details from the paid total.
            Divider(modifier = Modifier.height(1.dp).fillMaxWidth())
            Spacer(modifier = Modifier.requiredHeight(12.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(30.dp)
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                RTLText("\u0642\u06cc\u0645\u062a \u067e\u0631\u062f\u0627\u062e\u062a \u0634\u062f\u0647")
                // The total uses the title style read from the composition-local typography, so it
                // follows whatever theme provides that local.
                RTLText(
                    currentFuelModel.fuelTotalPriceFormatted.toString(),
                    style = LocalTypography.current.title
                )
            }
            // The 20dp bottom gap mirrors the 20dp top padding of the details row.
            Spacer(modifier = Modifier.requiredHeight(20.dp))
        }
}
