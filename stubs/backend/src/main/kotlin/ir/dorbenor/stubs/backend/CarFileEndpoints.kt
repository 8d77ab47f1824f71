// Stand-in for the Dorbenor API server, which cannot be had: the car file, that is the service log
// (`car-service`) and the fuel log (`fuel-tracker`). Services and fuel entries are kept per user and car;
// the service types, reminder options and fuel prices come from backend-data/car-file.json.
package ir.dorbenor.stubs.backend

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/** A service record of one of the user's cars; dates as the app sends them, `yyyy-MM-dd HH:mm:ss`. */
class ServiceRecord(val id: Int, val userId: Int) {
    var carId = 0
    var serviceTypes: List<String> = emptyList()
    var servicedAt = ""
    var reminderOption: Int? = null
    var remindAt: String? = null
    var mileage: Int? = null
    var description: String? = null
}

/** A fuel entry of one of the user's cars: litres times the litre's price is the total, in rials. */
class FuelRecord(val id: Int, val userId: Int) {
    val createdAt = now()
    var updatedAt = createdAt
    var carId = 0
    var mileage: Int? = null
    var literPrice = 0
    var liters = 0
    var submittedAt: String? = null
    val totalPrice get() = literPrice * liters
}

/** The car file's records (`backend.state.carFile`). */
class CarFileState {
    val services = mutableListOf<ServiceRecord>()
    val fuels = mutableListOf<FuelRecord>()
    val seed = SeedData.load("car-file.json") as JsonMap
    val serviceTypes get() = seed["service_types"] as List<*>
    val reminderOptions get() = seed["reminder_options"].objects()
    val fuelPrices get() = seed["fuel_prices"].objects()
}

private val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
private const val PAGE_SIZE = 10

fun Router.carFileEndpoints(state: BackendState) {
    val file = state.carFile

    app("GET", "car-service") { call ->
        val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val mine = file.services.filter { it.userId == call.me.id }.sortedByDescending { it.servicedAt }
        mapOf(
            "data" to mine.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map { serviceJson(state, it) },
            "meta" to mapOf("total" to mine.size),
        )
    }
    app("GET", "car-service/service-list") { mapOf("data" to file.serviceTypes) }
    app("GET", "car-service/reminder-options") {
        mapOf("data" to file.reminderOptions.map { mapOf("id" to it.int("id"), "value" to it.str("value")) })
    }
    app("GET", "car-service/{id}") { call -> mapOf("data" to serviceJson(state, ownService(state, call))) }

    // body: the app's CarServiceModel
    app("POST", "car-service") { call ->
        val service = ServiceRecord(state.nextId(), call.me.id)
        applyService(state, call, service)
        file.services += service
        mapOf("data" to serviceJson(state, service))
    }
    app("PUT", "car-service/{id}") { call ->
        val service = ownService(state, call)
        applyService(state, call, service)
        mapOf("data" to serviceJson(state, service))
    }
    app("DELETE", "car-service/{id}") { call ->
        file.services -= ownService(state, call)
        mapOf("message" to "سرویس با موفقیت حذف شد")
    }

    app("GET", "fuel-tracker/fuel-prices") {
        mapOf("data" to file.fuelPrices.map { it + ("formatted_price" to state.money(it.int("price")!!)) })
    }
    app("GET", "fuel-tracker") { call ->
        mapOf("data" to file.fuels.filter { it.userId == call.me.id }.sortedByDescending { it.submittedAt }.map { fuelJson(state, it) })
    }
    // body: the app's FuelModel
    app("POST", "fuel-tracker") { call ->
        val fuel = FuelRecord(state.nextId(), call.me.id)
        applyFuel(state, call, fuel)
        file.fuels += fuel
        mapOf("data" to fuelJson(state, fuel))
    }
    app("PUT", "fuel-tracker/{id}") { call ->
        val fuel = ownFuel(state, call)
        applyFuel(state, call, fuel)
        fuel.updatedAt = now()
        mapOf("data" to fuelJson(state, fuel))
    }
    // answers the deleted entry's id, a bare number
    app("DELETE", "fuel-tracker/{id}") { call ->
        val fuel = ownFuel(state, call)
        state.carFile.fuels -= fuel
        fuel.id
    }
}

private fun ownService(state: BackendState, call: Call): ServiceRecord {
    val id = call.intParam("id")
    return state.carFile.services.find { it.id == id && it.userId == call.me.id } ?: throw ApiError(404, "سرویس پیدا نشد")
}

private fun ownFuel(state: BackendState, call: Call): FuelRecord {
    val id = call.intParam("id")
    return state.carFile.fuels.find { it.id == id && it.userId == call.me.id } ?: throw ApiError(404, "سوخت پیدا نشد")
}

private fun parseDate(value: String?): LocalDateTime? =
    try { value?.let { LocalDateTime.parse(it, DATE) } } catch (e: DateTimeParseException) { null }

/** Checks a CarServiceModel and sets [service] from it; the reminder falls on the service date plus the option's days. */
private fun applyService(state: BackendState, call: Call, service: ServiceRecord) {
    val body = call.body
    val errors = Errors()
    val car = state.cars.find { it.userId == call.me.id && it.license == body.str("license") }
    if (car == null) errors.add("license", "خودرو پیدا نشد")
    val types = (body["service_types"] as? List<*>).orEmpty().map { it.toString() }
    if (types.isEmpty()) errors.add("service_types", "نوع سرویس را انتخاب کنید")
    else if (!state.carFile.serviceTypes.containsAll(types)) errors.add("service_types", "نوع سرویس معتبر نیست")
    val servicedAt = parseDate(body.str("serviced_at"))
    if (servicedAt == null) errors.add("serviced_at", "تاریخ سرویس معتبر نیست")
    val option = body.int("reminder_option")?.let { id ->
        state.carFile.reminderOptions.find { it.int("id") == id } ?: run { errors.add("reminder_option", "یادآوری معتبر نیست"); null }
    }
    body.int("mileage")?.let { if (it < 0) errors.add("mileage", "کیلومتر معتبر نیست") }
    errors.throwIfAny()
    service.carId = car!!.id
    service.serviceTypes = types
    service.servicedAt = servicedAt!!.format(DATE)
    service.reminderOption = option?.int("id")
    service.remindAt = option?.let { servicedAt.plusDays(it.int("days")!!.toLong()).format(DATE) }
    service.mileage = body.int("mileage")
    service.description = body.str("description")
}

private fun serviceJson(state: BackendState, service: ServiceRecord): Map<String, Any?> = mapOf(
    "id" to service.id,
    "service_types" to service.serviceTypes,
    "serviced_at" to service.servicedAt,
    "remind_at" to service.remindAt,
    "reminder_option" to service.reminderOption,
    "mileage" to service.mileage,
    "description" to service.description,
    "license" to state.cars.find { it.id == service.carId }?.license,
    "attachments" to emptyList<Any>(),
)

/** Checks a FuelModel and sets [fuel] from it: the car must be the user's, litres and price above zero. */
private fun applyFuel(state: BackendState, call: Call, fuel: FuelRecord) {
    val body = call.body
    val errors = Errors()
    val carId = body.int("car_user_id")
    if (state.cars.none { it.id == carId && it.userId == call.me.id }) errors.add("car_user_id", "خودرو پیدا نشد")
    val liters = body.int("fuel_liter") ?: 0
    val price = body.int("fuel_liter_price") ?: 0
    if (liters <= 0) errors.add("fuel_liter", "مقدار سوخت را وارد کنید")
    if (price <= 0) errors.add("fuel_liter_price", "نوع سوخت را انتخاب کنید")
    errors.throwIfAny()
    fuel.carId = carId!!
    fuel.liters = liters
    fuel.literPrice = price
    fuel.mileage = body.int("mileage")
    fuel.submittedAt = body.str("submitted_at") ?: LocalDateTime.now().format(DATE)
}

private fun fuelJson(state: BackendState, fuel: FuelRecord): Map<String, Any?> = mapOf(
    "id" to fuel.id,
    "car_user_id" to fuel.carId,
    "mileage" to fuel.mileage,
    "fuel_liter_price" to fuel.literPrice,
    "fuel_liter" to fuel.liters,
    "fuel_total_price" to fuel.totalPrice,
    "fuel_total_price_formatted" to state.money(fuel.totalPrice),
    "created_at" to fuel.createdAt,
    "updated_at" to fuel.updatedAt,
    "submitted_at" to fuel.submittedAt,
)
