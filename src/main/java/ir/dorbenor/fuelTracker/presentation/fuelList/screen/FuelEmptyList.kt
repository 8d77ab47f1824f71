/*
 * Renders the fuel list's empty state for the selected car. At the top is a tappable header strip
 * with a drop-down image and the car's license plate, and below it is a fixed right-to-left hint
 * message. Tapping the header only calls onCarSelectionSheetClicked, so the caller decides what
 * happens next and supplies the current car. Colors come from LocalColors, so this must be
 * composed under a theme that provides them.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.R
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseStyle
import ir.dorbenor.core.presentation.widget.LicenseComponent
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors

/**
 * Stateless: only currentCar.license is read, so recomposing with a different Car updates the
 * plate shown.
 */
@Composable
fun FuelEmptyList(
    currentCar: Car,
    onCarSelectionSheetClicked: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // A 72dp-tall, full-width strip with a 1dp light grey border and square corners; the whole
        // strip is the tap target for car selection.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(0.dp))
                .border(
                    border = BorderStroke(width = 1.dp, color = LocalColors.current.iGreyLightPlate),
                    shape = RoundedCornerShape(0.dp)
                )
                .background(LocalColors.current.iGreyLightest)
                // Click without a ripple indication
                .composed {
                    // composed is needed because remember may only be called from a composable
                    // context; remembering the interaction source keeps it across recompositions,
                    // and indication = null removes the ripple.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onCarSelectionSheetClicked() }
                    )
                },
            contentAlignment = Alignment.Center,
        ) {
            // Centers the drop-down image and the plate horizontally, with a 12dp gap between
            // them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.drop_down),
                    contentDescription = "drop down"
                )
                Spacer(modifier = Modifier.width(12.dp))
                LicenseComponent(
                    license = currentCar.license,
                    size = LicenseSize.Small,
                    style = LicenseStyle.Minimal
                )

            }
        }
        // A fixed 120dp gap places the hint well below the header instead of centering it on the
        // screen.
        Spacer(modifier = Modifier.height(120.dp))

        // A 200dp-tall box centers the hint both vertically and horizontally within its own area.
        Box(
            modifier = Modifier.fillMaxWidth().height(200.dp),
            contentAlignment = Alignment.Center,
        ) {
            // RTLText lays the fixed message out right-to-left; the 20dp horizontal padding keeps
            // wrapped lines away from the screen edges.
            RTLText("\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u067e\u0633 \u0627\u0632 \u0647\u0631\u0628\u0627\u0631 \u0633\u0648\u062e\u062a\u200c\u0631\u0633\u0627\u0646\u06cc \u0628\u0647 \u062e\u0648\u062f\u0631\u0648\u06cc \u062e\u0648\u062f\u060c \u0645\u0642\u062f\u0627\u0631 \u0648 \u0647\u0632\u06cc\u0646\u0647 \u0631\u0627 \u062b\u0628\u062a \u06a9\u0646\u06cc\u062f. ", modifier = Modifier.padding(horizontal = 20.dp))
        }
    }}
