// Stand-in for the Dorbenor API server, which cannot be had: its state, in memory. Tests and the launcher
// reach it in-process as `backend.state`; the request handlers run while holding this object's lock.
package ir.dorbenor.stubs.backend

import java.security.SecureRandom
import java.util.Locale

class BackendState(val data: SeedData = SeedData()) {
    /** The version gate that `GET version` applies; tests may replace it. */
    @Volatile var versionPolicy: VersionPolicy = VersionPolicy(
        latest = data.versionPolicy.str("latest")!!,
        minimum = data.versionPolicy.str("minimum")!!,
    ).updatedWith(data.versionPolicy)

    /** The answer of `GET app/featureAvailability`; tests may change it. */
    val features: JsonMap = Json.copy(data.features)

    /** Lifetime of new access tokens (`expires_in`). */
    var tokenLifetimeSeconds = 365L * 24 * 3600
    /** How long an OTP code stays valid. */
    var otpLifetimeSeconds = 300L

    val users = mutableListOf<User>()
    val cars = mutableListOf<CarRecord>()
    val payments = mutableListOf<Payment>()
    val invoices = mutableListOf<Invoice>()
    /** Debt rows (debts.json ids) paid through an invoice. */
    val paidDebtIds = mutableSetOf<String>()
    val autoLogins = mutableListOf<AutoLogin>()
    val tokens = Tokens()
    /** The police-penalty inquiries users asked for (PolicePenaltyEndpoints.kt). */
    val policeInquiries = mutableListOf<PoliceInquiry>()
    /** The service log and the fuel log (CarFileEndpoints.kt). */
    val carFile = CarFileState()
    /** Support tickets of every user (TicketEndpoints). */
    val tickets = mutableListOf<Ticket>()

    private class Otp(val code: String, val sentAt: Long)
    private val otps = HashMap<String, Otp>()
    private val random = SecureRandom()
    private var lastId = 0

    fun nextId() = ++lastId

    @Synchronized fun user(mobile: String): User? = users.find { it.mobile == mobile }

    fun userById(id: Int): User? = users.find { it.id == id }

    @Synchronized fun cars(mobile: String): List<CarRecord> = user(mobile)?.let { u -> cars.filter { it.userId == u.id } } ?: emptyList()

    @Synchronized fun devices(mobile: String): List<Map<String, Any?>> = user(mobile)?.devices?.toList() ?: emptyList()

    // --- sign-in ---

    /** Makes a new 5-digit code for [mobile] and "sends" it: prints it like an SMS. */
    @Synchronized fun sendOtp(mobile: String): String {
        val code = (10000 + random.nextInt(90000)).toString()
        otps[mobile] = Otp(code, System.currentTimeMillis())
        println("[SMS to $mobile] Dorbenor code: $code")
        return code
    }

    /** The last code sent to [mobile] and not yet used, for tests. */
    @Synchronized fun lastOtp(mobile: String): String? = otps[mobile]?.code

    /** Null when [code] is the live code for [mobile] (which is then used up), else the reason. */
    @Synchronized fun checkOtp(mobile: String, code: String): String? {
        val otp = otps[mobile]
        return when {
            otp == null || otp.code != code -> "کد وارد شده صحیح نیست"
            System.currentTimeMillis() - otp.sentAt > otpLifetimeSeconds * 1000 -> "کد وارد شده منقضی شده است. دوباره کد بگیرید"
            else -> { otps.remove(mobile); null }
        }
    }

    fun userByReferralCode(code: String): User? = users.find { it.referralCode.equals(code, ignoreCase = true) }

    /** The user of [mobile], made on first sign-in. */
    @Synchronized fun userFor(mobile: String, referrerCode: String? = null): User = user(mobile) ?: User(
        id = nextId(), mobile = mobile, referralCode = newReferralCode(),
        referredBy = referrerCode?.let { userByReferralCode(it)?.id },
    ).also { users += it }

    /** Signs [mobile] in (making the user if new) and answers the app's LoginResponse. */
    @Synchronized fun signIn(mobile: String, referrerCode: String? = null, clientId: Int = 3): Map<String, Any?> {
        val user = userFor(mobile, referrerCode)
        val tokenId = hex(40)
        user.tokenIds += tokenId
        return mapOf(
            "token_type" to "Bearer",
            "expires_in" to tokenLifetimeSeconds.toInt(),
            "access_token" to tokens.issue(user.id, tokenId, clientId, tokenLifetimeSeconds),
            "refresh_token" to hex(64),
        )
    }

    /** The user of a live access token, else null (unknown, malformed, expired or revoked). */
    @Synchronized fun authenticate(accessToken: String): User? {
        val payload = tokens.verify(accessToken) ?: return null
        val user = (payload["sub"] as? String)?.toIntOrNull()?.let { userById(it) } ?: return null
        return user.takeIf { payload["jti"] in it.tokenIds }
    }

    /** Revokes every token of [mobile]; its next call answers 401. Returns how many were live. */
    @Synchronized fun expireTokens(mobile: String): Int {
        val user = user(mobile) ?: return 0
        return user.tokenIds.size.also { user.tokenIds.clear() }
    }

    // --- wallet ---

    /** An unpaid invoice of [price] rials for [mobile] (the user is made if new). */
    @Synchronized fun createInvoice(mobile: String, price: Int, title: String = "فاکتور", discount: Int = 0): Invoice =
        Invoice(nextId(), userFor(mobile).id, title, price, discount).also { invoices += it }

    /** What the bank says when a payment goes through: the wallet is credited (once); a payment made for an
     *  invoice then pays that invoice from the wallet. */
    @Synchronized fun markPaid(paymentId: Int): Payment {
        val payment = payments.find { it.id == paymentId } ?: throw ApiError(404, "پرداخت پیدا نشد")
        if (payment.paid) return payment
        payment.paid = true
        val user = userById(payment.userId)!!
        user.balance += payment.amount
        invoices.find { it.id == payment.invoiceId && !it.paid }?.let { payFromWallet(user, it) }
        // an inquiry's fee: the plate's fines are read with a fresh secret, which the gateway hands back to the app
        inquiryOf(payment)?.let { policeSecrets[it.license] = hex(32) }
        return payment
    }

    /** The police-penalty inquiry whose fee [payment] is for, if it is one. */
    fun inquiryOf(payment: Payment): PoliceInquiry? = payment.invoiceId?.let { id -> policeInquiries.find { it.invoiceId == id } }

    /** Whether [inquiry]'s fee is paid. */
    fun isPaid(inquiry: PoliceInquiry): Boolean = invoices.find { it.id == inquiry.invoiceId }?.paid == true

    /** Pays [invoice] from [user]'s wallet if the balance suffices. */
    fun payFromWallet(user: User, invoice: Invoice): Boolean {
        if (invoice.paid || user.balance < invoice.payable) return false
        user.balance -= invoice.payable
        invoice.paid = true
        paidDebtIds += invoice.debtIds
        return true
    }

    // --- debts ---

    /** The secret of each plate's police fine inquiry, which the debts of type POLICE_PENALTY ask for. */
    val policeSecrets = HashMap<String, String>()

    /** The rows of debts.json for [license] and [type] that are not paid yet. */
    @Synchronized fun unpaidDebts(license: String, type: String): List<JsonMap> =
        data.debts[license]?.get(type).orEmpty().filter { it.str("id") !in paidDebtIds }

    /** [rials] as a number in the currency of the feature flags, e.g. "50,000". */
    fun amount(rials: Int): String = money(rials).substringBeforeLast(' ')

    /** [rials] in the currency of the feature flags ("Toman" shows a tenth), e.g. "50,000 تومان". */
    fun money(rials: Int): String {
        val toman = features["currency"] == "Toman"
        val label = features.str("currency_formatted") ?: if (toman) "تومان" else "ریال"
        return String.format(Locale.US, "%,d %s", if (toman) rials / 10 else rials, label)
    }

    private fun newReferralCode(): String {
        val alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        while (true) {
            val code = "DB" + (1..6).map { alphabet[random.nextInt(alphabet.length)] }.joinToString("")
            if (userByReferralCode(code) == null) return code
        }
    }

    private fun hex(length: Int) = (1..length).map { "0123456789abcdef"[random.nextInt(16)] }.joinToString("")
}
