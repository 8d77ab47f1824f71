// Stand-in for the Dorbenor API server, which cannot be had: the wallet (bank top-up, paying an invoice
// from the wallet, gift codes). The bank is the stand-in gateway page in StubEndpoints.kt.
package ir.dorbenor.stubs.backend

import java.util.UUID

fun Router.walletEndpoints(state: BackendState) {
    // body: the app's PayModel {amount, invoice_id?} (PaymentBody's callback is honoured too); query gateway?
    app("POST", "payment") { call ->
        val body = call.body
        val user = call.me
        val config = state.data.payment
        val gateways = config.obj("gateways")!!
        val gatewayName = call.query["gateway"]?.ifBlank { null } ?: config.str("default_gateway")!!
        val gateway = gateways.obj(gatewayName)
        val amount = body.int("amount")
        val invoiceId = body.int("invoice_id")
        val invoice = invoiceId?.let { id -> state.invoices.find { it.id == id && it.userId == user.id } }
        // amount 0 for an invoice: paid from the wallet; no gateway query and DIRECT_DEBIT: direct debit
        if (amount == 0 && invoice != null) return@app walletPayment(state, user, invoice)
        if (call.query["gateway"] == null && body.str("payment_type") == "DIRECT_DEBIT") return@app directDebitPayment(state, call, invoice, amount)
        val errors = Errors()
        if (gateway == null) errors.add("gateway", "درگاه $gatewayName پشتیبانی نمی‌شود")
        when {
            amount == null || amount <= 0 -> errors.add("amount", "مبلغ را وارد کنید")
            invoiceId == null && amount < config.int("min_amount")!! -> errors.add("amount", "حداقل مبلغ ${state.money(config.int("min_amount")!!)} است")
        }
        if (invoiceId != null && invoice == null) errors.add("invoice_id", "فاکتور پیدا نشد")
        if (invoice?.paid == true) errors.add("invoice_id", "این فاکتور قبلاً پرداخت شده است")
        errors.throwIfAny()
        val payment = Payment(
            id = state.nextId(), userId = user.id, amount = amount!!, invoiceId = invoiceId, gateway = gatewayName,
            callback = body.str("callback"), verificationKey = UUID.randomUUID().toString(), token = UUID.randomUUID().toString().replace("-", ""),
        )
        state.payments += payment
        mapOf(
            "id" to payment.id,
            "title" to (invoice?.title ?: "افزایش موجودی کیف پول"),
            "gateway" to payment.gateway,
            "amount" to payment.amount,
            "invoice_id" to payment.invoiceId,
            "user_id" to user.id,
            "verification_key" to payment.verificationKey,
            "payment_url" to "http://${call.host}/stub/gateway/${payment.id}",
            "token" to payment.token,
            "callback_url" to payment.callback,
            "terminal_id" to gateway!!.int("terminal_id"),
            "merchant_id" to gateway.int("merchant_id"),
        )
    }

    // pays the invoice from the wallet if the balance suffices; else paid:false and what is left to charge
    app("POST", "invoice/{invoiceId}/pay") { call ->
        val user = call.me
        val id = call.intParam("invoiceId")
        val invoice = state.invoices.find { it.id == id && it.userId == user.id } ?: throw ApiError(404, "فاکتور پیدا نشد")
        if (invoice.paid) throw ApiError(422, "این فاکتور قبلاً پرداخت شده است")
        val paid = state.payFromWallet(user, invoice)
        mapOf(
            "paid" to paid,
            "can_use_wallet" to (user.balance > 0),
            "invoice_id" to invoice.id,
            "total_price" to invoice.price,
            "discount" to invoice.discount,
            "balance" to user.balance,
            "amount_to_charge" to if (paid) 0 else invoice.payable - user.balance,
        )
    }

    // body {"code": "..."}: a code from gift-codes.json credits the wallet, once per user
    app("POST", "gift-code") { call ->
        val code = call.body.str("code") ?: throw ApiError(422, "کد هدیه را وارد کنید", mapOf("code" to listOf("کد هدیه را وارد کنید")))
        val gift = state.data.giftCodes.find { it.str("code").equals(code, ignoreCase = true) }
            ?: throw ApiError(422, "کد وارد شده معتبر نیست", mapOf("code" to listOf("کد وارد شده معتبر نیست")))
        val user = call.me
        val key = gift.str("code")!!.uppercase()
        if (key in user.usedGiftCodes) throw ApiError(422, "این کد قبلاً استفاده شده است", mapOf("code" to listOf("این کد قبلاً استفاده شده است")))
        user.usedGiftCodes += key
        user.balance += gift.int("amount")!!
        mapOf("message" to "مبلغ ${state.money(gift.int("amount")!!)} به کیف پول شما اضافه شد")
    }
}
