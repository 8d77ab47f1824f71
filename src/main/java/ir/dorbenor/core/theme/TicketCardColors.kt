package ir.dorbenor.core.theme

import androidx.compose.ui.graphics.Color

// Stand-in: the ticket list (TicketListScreenTicketListItemClosure2x1) reads these maps by TicketModel.status,
// but the first commit does not hold them. The status names and colours are chosen here; any other status gets
// the neutral colours.
val ticketCardBackgroundColorMap: Map<String, Color> = mapOf(
    "OPEN" to Color(0xFFEEF5FF),
    "PENDING" to Color(0xFFFFF4E8),
    "ANSWERED" to Color(0xFFE9F7EF),
    "CLOSED" to Color(0xFFF2F2F2),
).withDefault { Color(0xFFF2F2F2) }

val ticketCardStatusColorMap: Map<String, Color> = mapOf(
    "OPEN" to Color(0xFF2F80ED),
    "PENDING" to Color(0xFFF2994A),
    "ANSWERED" to Color(0xFF27AE60),
    "CLOSED" to Color(0xFF828282),
).withDefault { Color(0xFF828282) }
