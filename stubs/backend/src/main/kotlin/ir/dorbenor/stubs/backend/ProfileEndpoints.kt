// Stand-in for the Dorbenor API server, which cannot be had: the user's profile, cities and devices.
package ir.dorbenor.stubs.backend

fun Router.profileEndpoints(state: BackendState) {
    app("GET", "profile") { call -> profileJson(state, call.me) }

    // body: the app's ProfileModel; the user's own fields are taken from it, the rest (balance...) is the server's
    app("POST", "profile") { call ->
        val body = call.body
        val user = call.me
        val errors = Errors()
        body.str("national_code")?.let { if (it.length != 10 || !it.all { c -> c.isDigit() }) errors.add("national_code", "کد ملی باید ۱۰ رقم باشد") }
        body.str("email")?.let { if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(it)) errors.add("email", "ایمیل وارد شده صحیح نیست") }
        val cityId = body.obj("city")?.int("id")
        val city = cityId?.let { id -> state.data.allCities.find { it.int("id") == id } ?: run { errors.add("city", "شهر انتخاب‌شده معتبر نیست"); null } }
        errors.throwIfAny()
        if ("first_name" in body) user.firstName = body.str("first_name")
        if ("last_name" in body) user.lastName = body.str("last_name")
        if ("national_code" in body) user.nationalCode = body.str("national_code")
        if ("email" in body) user.email = body.str("email")
        if ("iban" in body) user.iban = body.str("iban")
        if (city != null) user.city = city
        profileJson(state, user)
    }

    app("GET", "profile/cities") { state.data.cities }

    // body: the app's FirebaseInformationBody; one record per device (meta.id), the latest wins
    app("POST", "firebase/device") { call ->
        val body = call.body
        val errors = Errors()
        if (body.str("package_name") == null) errors.add("package_name", "package_name الزامی است")
        val deviceId = body.obj("meta")?.str("id")
        if (deviceId == null) errors.add("meta", "meta.id الزامی است")
        errors.throwIfAny()
        val devices = call.me.devices
        devices.removeAll { (it["meta"] as? Map<*, *>)?.get("id") == deviceId }
        devices += body + ("updated_at" to now())
        emptyMap<String, Any?>()
    }
}

/** The app's ProfileModel. */
fun profileJson(state: BackendState, user: User): Map<String, Any?> = mapOf(
    "id" to user.id,
    "mobile" to user.mobile,
    "first_name" to user.firstName,
    "last_name" to user.lastName,
    "national_code" to user.nationalCode,
    "email" to user.email,
    "iban" to user.iban,
    "profile_completed" to user.profileCompleted,
    "balance" to user.balance,
    "balance_currency_formatted" to state.money(user.balance),
    "city" to user.city,
    "is_reseller" to user.isReseller,
    "direct_debit_activated" to user.directDebitActivated,
    "direct_debit_amount" to user.directDebitAmount,
)
