// Stand-in for the Dorbenor API server, which cannot be had: endpoints that exist only in the stand-in,
// under /stub/, for tests and the launcher (the real server has none of them), and the stand-in bank
// gateway page that a payment_url leads to.
package ir.dorbenor.stubs.backend

fun Router.stubEndpoints(backend: Backend) {
    val state = backend.state

    fun mobileOf(call: Call): String = call.query["mobile"] ?: call.body.str("mobile") ?: throw ApiError(422, "mobile is required")

    // the last code sent to ?mobile= and not yet used
    route("GET", "/stub/otp", auth = false) { call ->
        val mobile = mobileOf(call)
        mapOf("mobile" to mobile, "code" to (state.lastOtp(mobile) ?: throw ApiError(404, "No code was sent to $mobile")))
    }

    // revokes every token of ?mobile=; its next call answers 401
    route("POST", "/stub/expire-tokens", auth = false) { call ->
        val mobile = mobileOf(call)
        if (state.user(mobile) == null) throw ApiError(404, "No user $mobile")
        mapOf("message" to "Tokens of $mobile expired", "expired" to state.expireTokens(mobile))
    }

    // ?path=version&status=500&times=1: the next call(s) to that path fail
    route("POST", "/stub/fail-next", auth = false) { call ->
        val path = call.query["path"] ?: call.body.str("path") ?: throw ApiError(422, "path is required")
        val status = call.query["status"]?.toIntOrNull() ?: call.body.int("status") ?: 500
        val times = call.query["times"]?.toIntOrNull() ?: call.body.int("times") ?: 1
        backend.failNext(path, status, times)
        mapOf("message" to "The next $times call(s) to $path answer $status")
    }

    route("GET", "/stub/version-policy", auth = false) { state.versionPolicy.toMap() }

    // body: any of the keys of version-policy.json
    route("POST", "/stub/version-policy", auth = false) { call ->
        state.versionPolicy = state.versionPolicy.updatedWith(call.body)
        state.versionPolicy.toMap()
    }

    // body: feature flags to change
    route("POST", "/stub/features", auth = false) { call ->
        state.features.putAll(call.body)
        state.features
    }

    // body {mobile, price, title?, discount?}: an unpaid invoice for that user
    route("POST", "/stub/invoices", auth = false) { call ->
        val price = call.body.int("price") ?: throw ApiError(422, "price is required")
        val invoice = state.createInvoice(mobileOf(call), price, call.body.str("title") ?: "فاکتور", call.body.int("discount") ?: 0)
        invoiceJson(invoice)
    }

    // the bank says the payment went through: the wallet is credited (once)
    route("POST", "/stub/payments/{paymentId}/paid", auth = false) { call ->
        paymentJson(state.markPaid(call.intParam("paymentId")))
    }

    // the bank gateway page: "not paid" until a test marks the payment paid, then a redirect to the app's callback
    // (for an inquiry's fee, the Debts deep link of its plate's fines)
    route("GET", "/stub/gateway/{paymentId}", auth = false) { call ->
        val id = call.intParam("paymentId")
        val payment = state.payments.find { it.id == id }
            ?: return@route Reply(404, page("پرداخت پیدا نشد", "شناسه‌ی پرداخت $id در این درگاه نیست."), Reply.HTML)
        if (payment.paid) {
            val callback = policeCallback(state, payment) ?: payment.callback ?: state.data.payment.str("callback")!!
            Reply(302, page("پرداخت موفق", "<a href=\"$callback\">بازگشت به برنامه</a>"), Reply.HTML, mapOf("Location" to callback))
        } else {
            Reply(200, page("پرداخت انجام نشد", "پرداخت ${state.money(payment.amount)} (شماره‌ی $id) انجام نشده است."), Reply.HTML)
        }
    }
}

private fun page(title: String, text: String) =
    "<!DOCTYPE html><html lang=\"fa\" dir=\"rtl\"><head><meta charset=\"utf-8\"><title>$title</title></head>" +
        "<body><h1>$title</h1><p>$text</p><p>درگاه پرداخت جایگزین (stand-in)</p></body></html>"

fun invoiceJson(invoice: Invoice): Map<String, Any?> = mapOf(
    "id" to invoice.id, "user_id" to invoice.userId, "title" to invoice.title, "price" to invoice.price,
    "discount" to invoice.discount, "paid" to invoice.paid, "created_at" to invoice.createdAt,
)

fun paymentJson(payment: Payment): Map<String, Any?> = mapOf(
    "id" to payment.id, "user_id" to payment.userId, "amount" to payment.amount, "invoice_id" to payment.invoiceId,
    "gateway" to payment.gateway, "callback_url" to payment.callback, "paid" to payment.paid, "created_at" to payment.createdAt,
)
