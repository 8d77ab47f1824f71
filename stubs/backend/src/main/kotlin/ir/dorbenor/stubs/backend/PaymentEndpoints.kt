// Stand-in for the Dorbenor API server, which cannot be had: the pre-invoice of ticked debts (their prices from
// debts.json), discount codes (discount-codes.json), an invoice's info, the wallet and direct-debit payments of an
// invoice (POST payment, in WalletEndpoints.kt) and the auto-login links that open the payments site signed in.
package ir.dorbenor.stubs.backend

import java.util.UUID

/** An auto-login link made for a user: opening `/stub/auto-login/{token}` leads to [link]. */
class AutoLogin(val userId: Int, val link: String, val token: String) {
    val createdAt = now()
}

private val discountCodes = SeedData.load("discount-codes.json").objects()

/** The discount of [code] on [total] rials of debts of [types], or null when the code does not apply to them. */
fun discountFor(code: String, types: Set<String>, total: Int): Int? {
    val seed = discountCodes.find { it.str("code").equals(code, ignoreCase = true) } ?: return null
    if (!(seed["service_types"] as List<*>).containsAll(types)) return null
    return minOf(total * seed.int("percent")!! / 100, seed.int("max_discount")!!)
}

fun Router.paymentEndpoints(state: BackendState) {
    // body: the app's DebtInvoiceBody {do_not_pay, code?, items: [{car_id, type, ids}]}; an unpaid invoice of the
    // ticked debts of the user's cars, less the discount of code
    app("POST", "invoice") { call ->
        val user = call.me
        val rows = call.body["items"].objects().flatMap { item ->
            val car = state.cars.find { it.id == item.int("car_id") && it.userId == user.id } ?: throw ApiError(404, "خودرو پیدا نشد")
            val type = item.str("type") ?: throw ApiError(422, "نوع بدهی را مشخص کنید")
            val debts = state.data.debts[car.license]?.get(type).orEmpty()
            (item["ids"] as? List<*>).orEmpty().map { id ->
                type to (debts.find { it.str("id") == id && id !in state.paidDebtIds } ?: throw ApiError(422, "بدهی $id پیدا نشد یا پرداخت شده است"))
            }
        }
        if (rows.isEmpty()) throw ApiError(422, "بدهی‌ای انتخاب نشده است", mapOf("items" to listOf("بدهی‌ای انتخاب نشده است")))
        val types = rows.map { it.first }.toSet()
        val total = rows.sumOf { it.second.int("price")!! }
        val discount = call.body.str("code")?.let { code ->
            discountFor(code, types, total) ?: throw ApiError(422, "کد تخفیف معتبر نیست", mapOf("code" to listOf("کد تخفیف معتبر نیست")))
        } ?: 0
        val invoice = state.createInvoice(user.mobile, total, "پرداخت بدهی", discount).apply {
            debtIds = rows.map { it.second.str("id")!! }.toSet()
            serviceType = types.joinToString(",")
        }
        createInvoiceJson(state, user, invoice)
    }

    // ?code=&service_type="FREEWAY","TEHRAN_TRAFFIC"
    app("GET", "discount-validation") { call ->
        val types = call.query["service_type"].orEmpty().split(',').map { it.trim().trim('"') }.filter { it.isNotEmpty() }.toSet()
        mapOf("data" to mapOf("is_valid" to (discountFor(call.query["code"].orEmpty(), types, 0) != null)))
    }

    app("GET", "invoice/{id}") { call ->
        val user = call.me
        val invoice = state.invoices.find { it.id == call.intParam("id") && it.userId == user.id } ?: throw ApiError(404, "فاکتور پیدا نشد")
        mapOf("data" to mapOf(
            "id" to invoice.id, "user_id" to user.id, "price" to invoice.payable, "title" to invoice.title,
            "service_type" to invoice.serviceType, "payment_status" to if (invoice.paid) "PAID" else "UNPAID",
            "tracking_code" to "TRK${invoice.id}", "success_message" to "پرداخت با موفقیت انجام شد", "mobile" to user.mobile,
            "document_item_id" to null, "created_at" to invoice.createdAt, "updated_at" to invoice.createdAt,
        ))
    }

    // body {link}: a link that opens [link] with the user signed in
    route("POST", "/api/v1/core/auto-login") { call ->
        val link = call.body.str("link") ?: throw ApiError(422, "link is required", mapOf("link" to listOf("link is required")))
        val autoLogin = AutoLogin(call.me.id, link, UUID.randomUUID().toString().replace("-", ""))
        state.autoLogins += autoLogin
        mapOf("data" to mapOf("link" to "http://${call.host}/stub/auto-login/${autoLogin.token}"))
    }

    route("GET", "/stub/auto-login/{token}", auth = false) { call ->
        val autoLogin = state.autoLogins.find { it.token == call.params["token"] } ?: throw ApiError(404, "Not Found.")
        Reply(302, null, Reply.HTML, mapOf("Location" to autoLogin.link))
    }
}

/** The app's CreateInvoiceResponse for [invoice]; the *_currency_formatted amounts are in the app's currency, unlabelled. */
fun createInvoiceJson(state: BackendState, user: User, invoice: Invoice): Map<String, Any?> {
    fun amount(rials: Int) = state.money(rials).substringBeforeLast(' ')
    val withWallet = maxOf(invoice.payable - user.balance, 0)
    return mapOf(
        "data" to mapOf("invoice_id" to invoice.id, "invoice_id_hash" to UUID.nameUUIDFromBytes("invoice-${invoice.id}".toByteArray()).toString()),
        "warning_text" to null, "invoice_id" to invoice.id,
        "total_price" to invoice.price, "total_price_currency_formatted" to amount(invoice.price),
        "discount" to invoice.discount, "discount_currency_formatted" to amount(invoice.discount),
        "final_price" to invoice.payable, "final_price_currency_formatted" to amount(invoice.payable),
        "final_price_with_wallet_currency_formatted" to amount(withWallet),
        "balance" to user.balance, "balance_currency_formatted" to amount(user.balance),
        "amount_to_charge" to withWallet, "amount_to_charge_currency_formatted" to amount(withWallet),
        "gift_price" to 0, "gift_price_currency_formatted" to amount(0),
        "can_use_wallet" to (user.balance > 0), "has_minimum_price_limit" to false, "paid" to invoice.paid,
        "price_changed" to false, "can_use_direct_debit" to user.directDebitActivated, "has_discount" to true,
    )
}

/** `POST payment?gateway=` of amount 0 for an invoice: paid from the wallet (WalletPaymentResponse). */
fun walletPayment(state: BackendState, user: User, invoice: Invoice): Map<String, Any?> {
    if (invoice.paid) throw ApiError(422, "این فاکتور قبلاً پرداخت شده است")
    if (!state.payFromWallet(user, invoice)) throw ApiError(422, "موجودی کیف پول کافی نیست")
    return mapOf("message" to "پرداخت ${state.money(invoice.payable)} از کیف پول انجام شد")
}

/** `POST payment` without a gateway, payment_type DIRECT_DEBIT: the bank takes [amount] at once, within the user's limit. */
fun directDebitPayment(state: BackendState, call: Call, invoice: Invoice?, amount: Int?): Map<String, Any?> {
    val user = call.me
    when {
        invoice == null || invoice.paid -> throw ApiError(422, "فاکتور پیدا نشد یا پرداخت شده است")
        !user.directDebitActivated -> throw ApiError(422, "پرداخت مستقیم فعال نیست")
        amount == null || amount <= 0 || amount > (user.directDebitAmount ?: 0) -> throw ApiError(422, "مبلغ از سقف تراکنش پرداخت مستقیم بیش‌تر است")
    }
    val payment = Payment(state.nextId(), user.id, amount!!, invoice!!.id, "DIRECT_DEBIT", null, UUID.randomUUID().toString(), UUID.randomUUID().toString())
    state.payments += payment
    payment.paid = true
    user.balance += amount
    state.payFromWallet(user, invoice)
    return mapOf(
        "id" to payment.id, "title" to invoice.title, "gateway" to payment.gateway, "amount" to amount, "invoice_id" to invoice.id,
        "user_id" to user.id, "verification_key" to payment.verificationKey, "payment_url" to "http://${call.host}/stub/gateway/${payment.id}",
        "merchant_id" to null, "token" to payment.token, "terminal_id" to null,
    )
}
