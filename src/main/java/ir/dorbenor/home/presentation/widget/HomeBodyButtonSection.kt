/*
 * Renders one menu section as an optional title, then rows of three buttons, then an 8dp gap.
 * Items are split into groups of three, and each group is drawn in reverse order. Every button
 * passes its own item to onItemClicked. ReusableContent keys by title, row index and item.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReusableContent
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.entity.car.CarMainMenuButtonItem
import ir.dorbenor.core.domain.entity.car.CarMainMenuButtonSection
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

@Composable
fun HomeBodyButtonSection(
    section: CarMainMenuButtonSection,
    onItemClicked: (CarMainMenuButtonItem) -> Unit,
) {
    val items = section.items
    // With 7 items, rowsCount is 7 / 3 = 2, so the seventh item is never drawn.
    val itemsInRow = 3
    // Only complete rows are shown
    val rowsCount = items.size / itemsInRow
    // A null title skips the header, and the rows start at the top.
    section.title?.let { sectionTitle ->
        ReusableContent(sectionTitle) {
            RTLText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp),
                text = sectionTitle,
                style = LocalTypography.current.contentSemiBold,
                color = LocalColors.current.iGrey,
            )
        }
    }
    repeat(rowsCount) { rowIndex ->
        ReusableContent(rowIndex) {
            Row(
                modifier = Modifier
                    .requiredHeight(84.dp)
                    .padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                // Row 1 takes indices 3 until 6. The end index never passes items.size because
                // rowsCount counts only full groups. Reversing makes the group's first item the
                // last child of the Row.
                items.subList(rowIndex * itemsInRow, rowIndex * itemsInRow + 3)
                    .reversed()
                    .forEach { item ->
                        ReusableContent(item) {
                            MenuButton(item) {
                                onItemClicked(item)
                            }
                        }
                    }
            }
        }
    }
    Spacer(modifier = Modifier.height(8.dp))
}
