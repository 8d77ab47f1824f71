/*
 * Renders the body of one ticket card as a composable function object: the `TicketModel` is fixed
 * at construction, and each call to `invoke` reads its fields. The outer column is tinted by the
 * ticket's status. A white header row sits inside it with the status on one side and the creation
 * date on the other, and the title goes underneath.
 */
package ir.dorbenor.ticketing.presentation.ticketList.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.ticketCardBackgroundColorMap
import ir.dorbenor.core.theme.ticketCardStatusColorMap
import ir.dorbenor.ticketing.data.model.TicketModel

// Content of a single ticket card: a header row with status and date, followed by the title.
class TicketListScreenTicketListItemClosure2x1(private val ticket: TicketModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // `getValue` throws `NoSuchElementException` when `ticket.status` has no entry in
        // `ticketCardBackgroundColorMap`, so every status value needs a colour there.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ticketCardBackgroundColorMap.getValue(ticket.status)),
        ) {
            // Padding comes before the white background in the chain, so the fill is inset by 8dp
            // and the status colour shows as a frame around the header. `SpaceBetween` pushes the
            // two children to opposite ends.
            Row(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth()
                    .height(42.dp)
                    .background(LocalColors.current.iWhite)
                    .shadow(
                        elevation = 0.dp,
                        shape = RoundedCornerShape(12.dp),
                        clip = false,
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Groups the label and the status value so they stay together at the row's start,
                // 16dp in from the edge.
                Row(
                    modifier = Modifier
                        .background(LocalColors.current.iWhite)
                        .padding(start = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A fixed label string precedes the status value.
                    RTLText(
                        text = "\u0648\u0636\u0639\u06cc\u062a : ",
                    )
                    // The text colour also comes from `getValue`, so `ticketCardStatusColorMap`
                    // must contain the same statuses.
                    RTLText(
                        text = ticket.statusFa,
                        color = ticketCardStatusColorMap.getValue(ticket.status),
                    )
                }
                // `createdAt` is shown exactly as stored, with no formatting, and is padded 16dp
                // from the row's end.
                RTLText(
                    text = ticket.createdAt,
                    modifier = Modifier
                        .background(LocalColors.current.iWhite)
                        .padding(end = 16.dp),
                )
            }
            // Long titles are cut to two lines and end with an ellipsis.
            RTLText(
                text = ticket.title,
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
                color = LocalColors.current.iBlack,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}
