// Stand-in for the Dorbenor API server, which cannot be had: the police (traffic) fine inquiry. An inquiry for a
// plate costs the fee of police-penalty.json; its fines are the plate's POLICE_PENALTY rows of debts.json. When the
// owner's mobile is not the signed-in user's own (verified) number, the server sends the owner a code, printed like
// its SMS, and the inquiry's invoice needs it.
package ir.dorbenor.stubs.backend

import java.security.SecureRandom

/** One police-penalty inquiry a user asked for; [otp] is the code sent to the owner, if one was needed. */
class PoliceInquiry(
    val id: Int,
    val userId: Int,
    val license: String,
    val nationalCode: String,
    val ownerMobile: String,
    val otp: String?,
    /** The fines of the plate (debts.json): their count and their total in rials. */
    val fineCount: Int,
    val totalPrice: Int,
) {
    val createdAt = now()
    val sentAt = System.currentTimeMillis()
    val otpRequired get() = otp != null
    var invoiceId: Int? = null
}

private val policePenalty = SeedData.load("police-penalty.json") as JsonMap
private val random = SecureRandom()

fun Router.policePenaltyEndpoints(state: BackendState) {
    app("GET", "police-penalty-inquiries/consts") {
        mapOf("data" to mapOf("gateway" to policePenalty.str("gateway"), "price" to policePenalty.int("price")))
    }

    // body: the app's PolicePenaltyInquiryBody {license, national_code, owner_mobile}
    app("POST", "police-penalty-inquiries") { call ->
        val body = call.body
        val user = call.me
        val license = body.str("license").orEmpty()
        val nationalCode = body.str("national_code").orEmpty()
        val mobile = body.str("owner_mobile").orEmpty()
        val errors = Errors()
        if (!isLicenseCode(license)) errors.add("license", "پلاک وارد شده صحیح نمی‌باشد")
        if (nationalCode.length != 10 || !nationalCode.all { it.isDigit() }) errors.add("national_code", "کد ملی باید ۱۰ رقم باشد")
        if (mobile.length != 11 || !mobile.startsWith("09") || !mobile.all { it.isDigit() }) errors.add("owner_mobile", "شماره موبایل صحیح نیست")
        errors.throwIfAny()
        val otp = if (mobile == user.mobile) null else (10000 + random.nextInt(90000)).toString()
        val fines = state.data.debts[license]?.get("POLICE_PENALTY").orEmpty()
        val inquiry = PoliceInquiry(
            state.nextId(), user.id, license, nationalCode, mobile, otp, fines.size, fines.sumOf { it.int("price") ?: 0 },
        )
        state.policeInquiries += inquiry
        otp?.let { println("[SMS to $mobile] Dorbenor police-penalty inquiry code: $it") }
        mapOf("data" to inquiryJson(state, inquiry))
    }

    // the user's inquiries of a plate, newest first
    app("GET", "police-penalty-inquiries") { call ->
        val license = call.query["license"] ?: throw ApiError(422, "پلاک را وارد کنید", mapOf("license" to listOf("پلاک را وارد کنید")))
        val mine = state.policeInquiries.filter { it.userId == call.me.id && it.license == license }
        mapOf("data" to mine.sortedByDescending { it.id }.map { inquiryJson(state, it) })
    }

    // body: the app's PolicePenaltyInquiryInvoiceBody {otp?, license, code?}: the inquiry's fee as an invoice
    app("POST", "police-penalty-inquiries/{id}/invoice") { call ->
        val user = call.me
        val id = call.params["id"]?.toIntOrNull()
        val inquiry = state.policeInquiries.find { it.id == id && it.userId == user.id } ?: throw ApiError(404, "استعلام پیدا نشد")
        if (call.body.str("license") != inquiry.license) throw ApiError(422, "پلاک با استعلام نمی‌خواند", mapOf("license" to listOf("پلاک با استعلام نمی‌خواند")))
        if (inquiry.otpRequired) {
            val reason = when {
                call.body.str("otp") != inquiry.otp -> "کد وارد شده صحیح نیست"
                System.currentTimeMillis() - inquiry.sentAt > state.otpLifetimeSeconds * 1000 -> "کد وارد شده منقضی شده است. دوباره استعلام کنید"
                else -> null
            }
            reason?.let { throw ApiError(422, it, mapOf("otp" to listOf(it))) }
        }
        val invoice = state.invoices.find { it.id == inquiry.invoiceId }
            ?: state.createInvoice(user.mobile, policePenalty.int("price")!!, policePenalty.str("title")!!).also { inquiry.invoiceId = it.id }
        createInvoiceJson(state, user, invoice)
    }
}

/** The user's newest inquiry of [license] whose fee is paid; its id is the source_id of the plate's fines. */
fun paidInquiry(state: BackendState, userId: Int, license: String): PoliceInquiry? = state.policeInquiries.lastOrNull { inquiry ->
    inquiry.userId == userId && inquiry.license == license && state.isPaid(inquiry)
}

/** Where the gateway sends a paid inquiry fee: the Debts deep link of the user's car of that plate, with its secret. */
fun policeCallback(state: BackendState, payment: Payment): String? {
    val inquiry = state.inquiryOf(payment) ?: return null
    val car = state.cars.find { it.userId == payment.userId && it.license == inquiry.license } ?: return null
    val secret = state.policeSecrets[inquiry.license] ?: return null
    return "dorbenor://open/base/Debts?filterTypes=POLICE_PENALTY&carId=${car.id}&secret=$secret"
}

private fun inquiryJson(state: BackendState, inquiry: PoliceInquiry): Map<String, Any?> {
    val paid = state.isPaid(inquiry)
    return mapOf(
        "id" to inquiry.id,
        "car" to mapOf("license" to inquiry.license, "plate" to plate(state, inquiry.license), "plate_string" to plateString(state, inquiry.license)),
        "created_at" to inquiry.createdAt,
        "double_item_count" to 0,
        "double_remain_day" to null,
        "national_code" to inquiry.nationalCode,
        "otp_required" to inquiry.otpRequired,
        "owner_mobile" to inquiry.ownerMobile,
        "payable" to !paid,
        "status" to if (paid) "DONE" else "PENDING",
        "status_fa" to if (paid) "انجام شده" else "در انتظار پرداخت",
        "total_price" to inquiry.totalPrice,
    )
}
