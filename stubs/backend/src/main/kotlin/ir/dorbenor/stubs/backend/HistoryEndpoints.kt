// Stand-in for the Dorbenor API server, which cannot be had: the user's history: transactions (paid top-ups and
// invoices, from the state's payments and invoices), an invoice's items, the notification inbox (seed data
// notifications.json per user) and the annual-toll clearance certificate (the plate's annual-toll debts in
// debts.json, past payments in annual-toll.json), whose PDF this server serves itself.
package ir.dorbenor.stubs.backend

import java.util.UUID

private const val PAGE_SIZE = 10

private val notificationSeed = SeedData.load("notifications.json").objects()
private val annualTollSeed = SeedData.load("annual-toll.json") as Map<*, *>

/** The items of page [page] (1, 2, ...; [PAGE_SIZE] a page) of [all]; a page past the end is empty. */
private fun <T> page(all: List<T>, page: Int): List<T> = all.drop((page.coerceAtLeast(1) - 1) * PAGE_SIZE).take(PAGE_SIZE)

/** A clearance certificate served at `/stub/clearance/{token}.pdf`. */
class Clearance(val token: String, val license: String, val title: String)

fun Router.historyEndpoints(state: BackendState) {
    val clearances = mutableListOf<Clearance>()

    // the user's wallet moves, newest first: paid bank payments (+) and paid invoices (-, with details)
    app("GET", "transactions") { call ->
        val user = call.me
        val topUps = state.payments.filter { it.userId == user.id && it.paid }.map {
            it.id to mapOf("amount" to it.amount, "type_id" to it.id, "type_title" to "افزایش موجودی کیف پول",
                "created_at" to it.createdAt, "has_details" to false)
        }
        val paidInvoices = state.invoices.filter { it.userId == user.id && it.paid }.map {
            it.id to mapOf("amount" to -it.payable, "type_id" to it.id, "type_title" to it.title,
                "created_at" to it.createdAt, "has_details" to true)
        }
        val all = (topUps + paidInvoices).sortedByDescending { it.first }.map { it.second }
        mapOf("data" to page(all, call.query["page"]?.toIntOrNull() ?: 1), "meta" to mapOf("total" to all.size))
    }

    // an invoice's items: the debt rows it paid, else the invoice itself
    app("GET", "invoices/{id}") { call ->
        val invoice = state.invoices.find { it.id == call.intParam("id") && it.userId == call.me.id } ?: throw ApiError(404, "فاکتور پیدا نشد")
        val rows = state.data.debts.flatMap { (license, types) ->
            types.flatMap { (type, rows) -> rows.filter { it.str("id") in invoice.debtIds }.map { Triple(license, type, it) } }
        }
        val items = rows.ifEmpty { listOf(Triple(null, invoice.serviceType, mapOf("title" to invoice.title, "price" to invoice.payable))) }
        val all = items.mapIndexed { i, (license, type, row) ->
            mapOf(
                "id" to invoice.id * 100 + i + 1, "title" to row.str("title"), "type" to type,
                "type_lang" to (state.data.debtTypes.find { it.str("type") == type }?.str("title") ?: invoice.title),
                "price" to row.int("price"), "service_price" to 0, "discount" to 0, "description" to null,
                "status" to if (invoice.paid) "PAID" else "UNPAID", "status_fa" to if (invoice.paid) "پرداخت شده" else "پرداخت نشده",
                "created_at" to invoice.createdAt, "canceled_at" to null, "is_canceled" to false, "details" to null,
                "car" to license?.let { mapOf("license" to it) },
            )
        }
        mapOf("data" to page(all, call.query["page"]?.toIntOrNull() ?: 1))
    }

    // notifications.json: items without "mobile" go to every user
    app("GET", "notifications") { call ->
        val mine = notificationSeed.withIndex().filter { it.value.str("mobile").let { m -> m == null || m == call.me.mobile } }
            .map { (i, n) -> mapOf("id" to i + 1, "title" to n.str("title"), "body" to n.str("body")) }
        val current = call.query["page"]?.toIntOrNull() ?: 1
        mapOf("current_page" to current, "data" to page(mine, current), "total" to mine.size)
    }

    fun clearanceUrl(call: Call, license: String, title: String): Map<String, Any?> {
        val clearance = Clearance(UUID.randomUUID().toString().replace("-", ""), license, title).also { clearances += it }
        return mapOf("data" to mapOf("url" to "http://${call.host}/stub/clearance/${clearance.token}.pdf"))
    }

    // ?national_code=&license=: a certificate when the plate owes no annual toll
    app("GET", "annual-toll/{vin}/clearance") { call ->
        val license = call.query["license"].orEmpty()
        state.cars.find { it.userId == call.me.id && it.license == license } ?: throw ApiError(404, "خودرو پیدا نشد")
        val errors = Errors()
        if (call.params["vin"].orEmpty().length != 17) errors.add("vin", "شماره VIN باید ۱۷ کاراکتر باشد")
        if (!call.query["national_code"].orEmpty().matches(Regex("\\d{10}"))) errors.add("national_code", "کد ملی باید ۱۰ رقم باشد")
        errors.throwIfAny()
        if (state.unpaidDebts(license, "ANNUAL_TOLL").isNotEmpty()) throw ApiError(422, "عوارض سالیانه‌ی این خودرو پرداخت نشده است")
        clearanceUrl(call, license, "مفاصا حساب عوارض سالیانه")
    }

    // ?page=&type=ANNUAL_TOLL: the annual tolls paid for the user's cars (annual-toll.json, then paid invoices)
    app("GET", "invoice-items") { call ->
        val all = annualTollItems(state, call.me)
        mapOf("data" to page(all, call.query["page"]?.toIntOrNull() ?: 1),
            "meta" to mapOf("current_page" to (call.query["page"]?.toIntOrNull() ?: 1), "per_page" to PAGE_SIZE, "total" to all.size))
    }

    app("GET", "invoice-items/{invoiceId}/clearance") { call ->
        val item = annualTollItems(state, call.me).find { it["id"] == call.intParam("invoiceId") } ?: throw ApiError(404, "پرداختی پیدا نشد")
        clearanceUrl(call, (item["car"] as Map<*, *>)["license"] as String, item["title"] as String)
    }

    route("GET", "/stub/clearance/{file}", auth = false) { call ->
        val clearance = clearances.find { "${it.token}.pdf" == call.params["file"] } ?: throw ApiError(404, "Not Found.")
        Reply(200, clearancePdf("${clearance.title} - ${clearance.license}"), "application/pdf")
    }
}

/** The annual tolls paid for [user]'s cars, as ClearanceModel rows: annual-toll.json's, then the paid invoices' rows. */
fun annualTollItems(state: BackendState, user: User): List<Map<String, Any?>> {
    val cars = state.cars.filter { it.userId == user.id }
    val seeded = cars.flatMap { car -> (annualTollSeed[car.license] as? List<*>).objects().map { car to it } }
    val paid = state.invoices.filter { it.userId == user.id && it.paid }.flatMap { invoice ->
        cars.flatMap { car ->
            state.data.debts[car.license]?.get("ANNUAL_TOLL").orEmpty().filter { it.str("id") in invoice.debtIds }
                .map { car to mapOf("id" to invoice.id, "title" to it.str("title"), "price" to it.int("price"), "paid_at" to invoice.createdAt) }
        }
    }
    return (seeded + paid).map { (car, row) ->
        mapOf(
            "id" to row.int("id"), "title" to row.str("title"), "type_lang" to "عوارض سالیانه", "type" to "ANNUAL_TOLL",
            "service_price" to 0, "discount" to 0, "discount_currency_formatted" to state.amount(0),
            "price" to row.int("price"), "price_currency_formatted" to state.amount(row.int("price")!!),
            "status" to "PAID", "status_fa" to "پرداخت شده", "created_at" to row.str("paid_at"),
            "car" to mapOf("id" to car.id, "license" to car.license),
        )
    }
}

/** A one-page PDF that says [text] (ASCII-safe: the text's non-ASCII letters are left out). */
fun clearancePdf(text: String): String {
    val line = text.filter { it.code in 32..126 && it != '(' && it != ')' && it != '\\' }.ifBlank { "Clearance" }
    val stream = "BT /F1 18 Tf 72 720 Td (Dorbenor clearance $line) Tj ET"
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${stream.length} >>\nstream\n$stream\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString()
}
