// Stand-in for the Dorbenor API server, which cannot be had: a car's debts of one type, from debts.json per
// plate, less what has been paid; the photo of a traffic fine.
package ir.dorbenor.stubs.backend

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

fun Router.debtEndpoints(state: BackendState) {
    // q type: a debt type of debt-types.json; q meta[secret]: a police inquiry's secret (POLICE_PENALTY only)
    app("GET", "car/{carId}/debts") { call ->
        val car = ownCar(state, call)
        val type = call.query["type"]
        val debtType = state.data.debtTypes.find { it.str("type") == type } ?: throw ApiError(404, "نوع بدهی پیدا نشد")
        missingCarInfo(car, debtType)?.let { (code, message) ->
            throw ApiError(422, message, extra = mapOf("errorCode" to code, "errorMessage" to message))
        }
        if (type == "POLICE_PENALTY" && call.query["meta[secret]"].let { it == null || it != state.policeSecrets[car.license] }) {
            val message = "برای دیدن خلافی، ابتدا استعلام خلافی را انجام دهید"
            throw ApiError(422, message, extra = mapOf("errorCode" to "POLICE_PENALTY_INQUIRY_NEEDED", "errorMessage" to message))
        }
        val rows = state.unpaidDebts(car.license, type!!)
        val inquiryId = if (type == "POLICE_PENALTY") paidInquiry(state, car.userId, car.license)?.id else null
        val total = rows.sumOf { it.int("price")!! }
        val needs = debtType["needs"] as? List<*> ?: emptyList<Any>()
        mapOf(
            "payable" to true, "selectable" to true, "selected_by_default" to true,
            "table" to mapOf(
                "columns" to listOf(mapOf("key" to "title", "title" to "عنوان"), mapOf("key" to "date", "title" to "تاریخ")),
                "rows" to rows.map { debtRowJson(state, it, inquiryId) },
            ),
            "total_price" to total,
            "total_price_formatted" to state.amount(total),
            "total_price_currency_formatted" to state.amount(total),
            "type" to type,
            "hasDetails" to true,
            "hint" to null,
            "masked_vin" to car.vin?.takeIf { "vin" in needs }?.let(::mask),
            "masked_national_code" to car.nationalCode?.takeIf { "national_code" in needs }?.let(::mask),
            "confirm_needed" to false,
        )
    }

    // A fine's photo as base64 PNG, drawn from the fine's row; the inquiry id is the row's source_id.
    app("GET", "police-penalty-inquiries/{inquiryId}/image/{serialId}") { call ->
        val inquiry = state.policeInquiries.find { it.id == call.params["inquiryId"]?.toIntOrNull() && it.userId == call.me.id }
        val license = inquiry?.license?.takeIf { paidInquiry(state, inquiry.userId, it) == inquiry } ?: throw ApiError(404, "تصویری پیدا نشد")
        val row = state.unpaidDebts(license, "POLICE_PENALTY").find { it.str("serial") == call.params["serialId"] }
            ?: throw ApiError(404, "تصویری پیدا نشد")
        mapOf("data" to mapOf("image" to penaltyImage(row.str("title")!!), "plate" to license))
    }
}

/** The error code for the car data a debt type needs (debt-types.json "needs") and the car lacks. */
fun missingCarInfo(car: CarRecord, debtType: JsonMap): Pair<String, String>? {
    val needs = debtType["needs"] as? List<*> ?: return null
    val noVin = "vin" in needs && car.vin.isNullOrEmpty()
    val noNationalCode = "national_code" in needs && car.nationalCode.isNullOrEmpty()
    return when {
        noVin && noNationalCode -> "VIN_AND_NATIONAL_CODE_NEEDED" to "شماره VIN و کد ملی مالک خودرو را وارد کنید"
        noVin -> "VIN_NEED" to "شماره VIN خودرو را وارد کنید"
        noNationalCode -> "NATIONAL_CODE_NEEDED" to "کد ملی مالک خودرو را وارد کنید"
        else -> null
    }
}

private fun mask(value: String) = value.take(2) + "*".repeat((value.length - 4).coerceAtLeast(0)) + value.takeLast(2)

/** A debt row as the app reads it; a police fine's source_id is the paid inquiry that found it. */
private fun debtRowJson(state: BackendState, row: JsonMap, inquiryId: Int?): Map<String, Any?> {
    val price = row.int("price")!!
    return mapOf(
        "id" to row.str("id"),
        "title" to row.str("title"),
        "date" to row.str("datetime")!!.substring(0, 10),
        "datetime" to row.str("datetime"),
        "price" to price,
        "price_formatted" to state.amount(price),
        "price_currency_formatted" to state.amount(price),
        "selectable" to true,
        "is_payable" to true,
        "has_image" to (row["serial"] != null),
        "source_id" to inquiryId,
        "serial" to row.str("serial"),
    )
}

private fun penaltyImage(text: String): String {
    val image = BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB)
    image.createGraphics().apply {
        color = Color.DARK_GRAY; fillRect(0, 0, 160, 90)
        color = Color.WHITE; drawString(text, 8, 48)
        dispose()
    }
    val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    return Base64.getEncoder().encodeToString(bytes)
}
