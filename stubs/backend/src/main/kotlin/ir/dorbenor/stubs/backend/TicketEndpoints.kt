// Stand-in for the Dorbenor API server, which cannot be had: support tickets and their messages, kept per user.
// A ticket is "PENDING" while its last message is the user's and "ANSWERED" once support replied; support's
// replies come only from a test (`POST /stub/tickets/{id}/reply`, or `backend.state.replyToTicket` in-process).
// Departments, status names, page size and support's name come from backend-data/tickets.json.
package ir.dorbenor.stubs.backend

/** A message of a ticket; [fromSupport] false is the user's own. */
class TicketMessage(val text: String, val fromSupport: Boolean) {
    val createdAt = now()
}

class Ticket(val id: Int, val userId: Int, val title: String, val department: String) {
    val createdAt = now()
    val messages = mutableListOf<TicketMessage>()
    val status get() = if (messages.lastOrNull()?.fromSupport == true) "ANSWERED" else "PENDING"
}

private val ticketSeed = SeedData.load("tickets.json") as JsonMap

/** Support answers ticket [ticketId] with [text]. */
fun BackendState.replyToTicket(ticketId: Int, text: String): Ticket = synchronized(this) {
    val ticket = tickets.find { it.id == ticketId } ?: throw ApiError(404, "تیکت پیدا نشد")
    ticket.messages += TicketMessage(text, fromSupport = true)
    ticket
}

fun Router.ticketEndpoints(state: BackendState) {
    val pageSize = ticketSeed.int("page_size") ?: 10

    fun own(call: Call) = state.tickets.find { it.id == call.intParam("id") && it.userId == call.me.id }
        ?: throw ApiError(404, "تیکت پیدا نشد")

    app("GET", "tickets") { call ->
        val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val department = call.query["department"] ?: "support"
        val mine = state.tickets.filter { it.userId == call.me.id && it.department == department }.sortedByDescending { it.id }
        mapOf("data" to mine.drop((page - 1) * pageSize).take(pageSize).map { ticketJson(it) }, "meta" to mapOf("total" to mine.size))
    }

    // body: the app's NewTicketModel {title, message, department}
    app("POST", "tickets") { call ->
        val body = call.body
        val errors = Errors()
        val title = body.str("title")?.trim()
        val message = body.str("message")?.trim()
        val department = body.str("department") ?: "support"
        if (title.isNullOrEmpty()) errors.add("title", "عنوان تیکت الزامی است")
        if (message.isNullOrEmpty()) errors.add("message", "متن پیام الزامی است")
        if (department !in (ticketSeed["departments"] as List<*>)) errors.add("department", "دپارتمان معتبر نیست")
        errors.throwIfAny()
        val ticket = Ticket(state.nextId(), call.me.id, title!!, department)
        ticket.messages += TicketMessage(message!!, fromSupport = false)
        state.tickets += ticket
        mapOf("message" to "تیکت با موفقیت ثبت شد", "data" to ticketJson(ticket))
    }

    app("GET", "tickets/{id}") { call -> mapOf("data" to threadJson(state, own(call))) }

    // form field `message`: the user's next message in the thread
    app("POST", "tickets/{id}") { call ->
        val ticket = own(call)
        val message = call.form["message"]?.trim()
        if (message.isNullOrEmpty()) Errors().apply { add("message", "متن پیام الزامی است") }.throwIfAny()
        ticket.messages += TicketMessage(message!!, fromSupport = false)
        mapOf("data" to threadJson(state, ticket))
    }

    // stand-in only: support answers the ticket (?message= or body {message})
    route("POST", "/stub/tickets/{id}/reply", auth = false) { call ->
        val text = call.query["message"] ?: call.body.str("message") ?: throw ApiError(422, "message is required")
        threadJson(state, state.replyToTicket(call.intParam("id"), text))
    }
}

/** The app's TicketModel. */
private fun ticketJson(ticket: Ticket): Map<String, Any?> = mapOf(
    "id" to ticket.id,
    "title" to ticket.title,
    "status" to ticket.status,
    "status_fa" to (ticketSeed["statuses"] as Map<*, *>)[ticket.status],
    "created_at" to ticket.createdAt,
)

/** The app's DataModel: the ticket with its messages. */
private fun threadJson(state: BackendState, ticket: Ticket): Map<String, Any?> {
    val owner = state.userById(ticket.userId)!!
    return ticketJson(ticket) + ("messages" to ticket.messages.map { m ->
        val user = if (m.fromSupport) ticketSeed["support_user"] as Map<*, *>
        else mapOf("first_name" to owner.firstName, "last_name" to owner.lastName, "picture" to "")
        mapOf("text" to m.text, "created_at" to m.createdAt, "user" to user, "is_mine" to !m.fromSupport)
    })
}
