@file:Suppress("CyclomaticComplexity")

package ir.dorbenor.ticketing.presentation.ticketList.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import ir.dorbenor.core.presentation.widget.RTLText

/**
 * Composable singletons of TicketListScreen: a centered row with an add icon
 * and the label for creating a new ticket conversation.
 */
internal object ComposableSingletonsTicketListScreenKt {
    /**
     * One stored lambda instance, so every caller passes the same object.
     */
    var lambda1: @Composable () -> Unit = {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Accessibility services read this description aloud for the icon.
            Icon(Icons.Filled.Add, contentDescription = "new ticket")
            RTLText(text = "ایجاد گفتگوی جدید")
        }
    }
}
