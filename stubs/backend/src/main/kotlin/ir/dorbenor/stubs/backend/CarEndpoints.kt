// Stand-in for the Dorbenor API server, which cannot be had: the user's cars.
package ir.dorbenor.stubs.backend

fun Router.carEndpoints(state: BackendState) {
    app("GET", "cars") { call -> mapOf("data" to state.cars.filter { it.userId == call.me.id }.map { carJson(state, it) }) }

    // body: the app's CarBody
    app("POST", "cars") { call ->
        val body = call.body
        validateCar(state, call.me, body, null)
        val car = CarRecord(state.nextId(), call.me.id, body.str("license")!!)
        applyCar(state, car, body)
        state.cars += car
        mapOf("data" to carJson(state, car), "message" to "خودرو با موفقیت اضافه شد")
    }

    app("PUT", "cars/{carId}") { call ->
        val car = ownCar(state, call)
        validateCar(state, call.me, call.body, car)
        applyCar(state, car, call.body)
        mapOf("data" to carJson(state, car), "message" to "اطلاعات خودرو با موفقیت ویرایش شد")
    }

    app("DELETE", "cars/{carId}") { call ->
        state.cars -= ownCar(state, call)
        mapOf("message" to "خودرو با موفقیت حذف شد")
    }
}

/** The caller's car of the path's {carId}; 404 for an unknown car or someone else's. */
fun ownCar(state: BackendState, call: Call): CarRecord {
    val id = call.intParam("carId")
    return state.cars.find { it.id == id && it.userId == call.me.id } ?: throw ApiError(404, "خودرو پیدا نشد")
}

/** A licence code as the app keeps it: 9 digits, [0..2) two digits, [2..4) the letter's code, [4..7) three
 *  digits, [7..9) the region. */
fun isLicenseCode(license: String) = license.length == 9 && license.all { it.isDigit() } && license.substring(2, 4) != "00"

fun plate(state: BackendState, license: String): Map<String, String> = mapOf(
    "first" to license.substring(0, 2),
    "char" to (state.data.plateLetters[license.substring(2, 4)] ?: license.substring(2, 4)),
    "last" to license.substring(4, 7),
    "state" to license.substring(7, 9),
)

fun plateString(state: BackendState, license: String): String =
    plate(state, license).let { "${it["first"]} ${it["char"]} ${it["last"]} - ایران ${it["state"]}" }

private fun validateCar(state: BackendState, user: User, body: Map<String, Any?>, editing: CarRecord?) {
    val errors = Errors()
    val license = body.str("license")
    when {
        license == null -> errors.add("license", "پلاک خودرو را وارد کنید")
        !isLicenseCode(license) -> errors.add("license", "پلاک وارد شده صحیح نمی‌باشد")
        state.cars.any { it.userId == user.id && it.license == license && it !== editing } ->
            errors.add("license", "این پلاک قبلاً ثبت شده است")
    }
    body.str("vin")?.let { if (it.length != 17 || !it.all { c -> c.isLetterOrDigit() }) errors.add("vin", "شماره‌ی شاسی (VIN) باید ۱۷ حرف و رقم باشد") }
    body.str("national_code")?.let { if (it.length != 10 || !it.all { c -> c.isDigit() }) errors.add("national_code", "کد ملی باید ۱۰ رقم باشد") }
    val vehicles = state.data.vehicles
    val model = body.int("vehicle_model_id")?.let { id -> vehicles["vehicle_models"].objects().find { it.int("id") == id } ?: run { errors.add("vehicle_model_id", "مدل خودرو معتبر نیست"); null } }
    body.int("vehicle_brand_id")?.let { id ->
        if (vehicles["vehicle_brands"].objects().none { it.int("id") == id }) errors.add("vehicle_brand_id", "برند خودرو معتبر نیست")
        else if (model != null && model.int("vehicle_brand_id") != id) errors.add("vehicle_model_id", "مدل خودرو با برند آن نمی‌خواند")
    }
    errors.throwIfAny()
}

/** Sets the car's fields from a CarBody; fields the body leaves out keep their values. */
private fun applyCar(state: BackendState, car: CarRecord, body: Map<String, Any?>) {
    car.license = body.str("license")!!
    if ("title" in body) car.title = body.str("title")
    if ("vin" in body) car.vin = body.str("vin")?.uppercase()
    if ("national_code" in body) car.nationalCode = body.str("national_code")
    body.bool("has_automatic_freeway_payment")?.let { car.freewayAutoPay = it }
    body.bool("has_automatic_tehran_payment")?.let { car.tehranAutoPay = it }
    if ("vehicle_model_id" in body) {
        car.vehicleModelId = body.int("vehicle_model_id")
        car.vehicleBrandId = state.data.vehicles["vehicle_models"].objects().find { it.int("id") == car.vehicleModelId }?.int("vehicle_brand_id")
    }
    if (car.vehicleModelId == null && "vehicle_brand_id" in body) car.vehicleBrandId = body.int("vehicle_brand_id")
}

/** The app's Car; `debts` lists the debt types the server inquires for a car (debt-types.json). */
fun carJson(state: BackendState, car: CarRecord): Map<String, Any?> {
    val vehicles = state.data.vehicles
    return mapOf(
        "id" to car.id,
        "title" to car.title,
        "license" to car.license,
        "vin" to car.vin,
        "status" to "ACTIVE",
        "automatic_freeway_payment" to car.freewayAutoPay,
        "automatic_tehran_payment" to car.tehranAutoPay,
        "barcode" to null,
        "barcode_status" to null,
        "car" to mapOf("license" to car.license, "plate" to plate(state, car.license), "plate_string" to plateString(state, car.license)),
        "created_at" to car.createdAt,
        "debts" to state.data.debtTypes.filter { it["by_inquiry"] != true },
        "national_code" to car.nationalCode,
        "owner_mobile" to null,
        "vehicle_model" to vehicles["vehicle_models"].objects().find { it.int("id") == car.vehicleModelId }?.str("title"),
        "vehicle_model_id" to car.vehicleModelId,
        "vehicle_brand" to vehicles["vehicle_brands"].objects().find { it.int("id") == car.vehicleBrandId }?.str("title"),
        "vehicle_brand_id" to car.vehicleBrandId,
    )
}
