/*
 * Reads and writes Data as a JSON object through Moshi. The nested car goes to the CarInfo
 * adapter, and each scalar field goes to a shared string, int, boolean or Any delegate. fromJson
 * walks the object's keys in any order and matches each one against the options list by position.
 * It stores each value in a nullable local and builds Data only after the object closes. Every
 * field except double_remain_day must be present and non-null, or a Moshi exception is thrown.
 * toJson writes all twelve keys in the order of the options list.
 */
package ir.dorbenor.policePenalty.domain.entity.previousInquiry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
    /**
     * Each name's position is the number selectName returns and the when branch that handles it,
     * so id is 4 and total_price is 11; reordering this list means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "car", "created_at", "double_item_count", "double_remain_day",
        "id", "national_code", "otp_required", "owner_mobile", "payable", "status", "status_fa",
        "total_price"
    )

    private val carInfoAdapter: JsonAdapter<CarInfo> = moshi.adapter(
        CarInfo::class.java,
        emptySet(),
        "car"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "createdAt")

    /**
     * One int delegate serves double_item_count, id and total_price.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "doubleItemCount")

    /**
     * The Any delegate lets double_remain_day hold whatever JSON value arrives, such as a number,
     * string, list, map or null.
     */
    private val anyClassAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "doubleRemainDay")

    /**
     * Shared by otp_required and payable.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "otpRequired")

    /**
     * reader.run lets the body call beginObject, skipName and endObject directly, and the Data
     * constructor call at the end is its result.
     */
    override fun fromJson(reader: JsonReader): Data = reader.run {
        beginObject()
        // A local still null after the loop means its key never appeared, which the constructor
        // call turns into an error.
        var car: CarInfo? = null
        var createdAt: String? = null
        var doubleItemCount: Int? = null
        var doubleRemainDay: Any? = null
        var id: Int? = null
        var nationalCode: String? = null
        var otpRequired: Boolean? = null
        var ownerMobile: String? = null
        var payable: Boolean? = null
        var status: String? = null
        var statusFa: String? = null
        var totalPrice: Int? = null
        while (reader.hasNext()) {
            // For example, a "payable" key maps to 8 and an unlisted key maps to -1.
            when (reader.selectName(options)) {
                0 -> car = carInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("car", "car", reader)
                1 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                2 -> doubleItemCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("doubleItemCount", "double_item_count", reader)
                // Unlike the other branches, a null here is kept, so an explicit null and an
                // absent key both leave doubleRemainDay null.
                3 -> doubleRemainDay = anyClassAdapter.fromJson(reader)
                4 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                5 -> nationalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nationalCode", "national_code", reader)
                6 -> otpRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otpRequired", "otp_required", reader)
                7 -> ownerMobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerMobile", "owner_mobile", reader)
                8 -> payable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payable", "payable", reader)
                9 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                10 -> statusFa = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusFa", "status_fa", reader)
                11 -> totalPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrice", "total_price", reader)

                -1 -> { // Unknown name, skip it.
                    // The value must be skipped as well as the name, or the next selectName would
                    // land on the value.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // Each required local is checked here, and a missing one throws naming both the property
        // and the key, for example totalPrice and total_price.
        Data(
            car = car ?: throw Util.missingProperty("car", "car", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            doubleItemCount = doubleItemCount ?: throw Util.missingProperty("doubleItemCount", "double_item_count", reader),
            doubleRemainDay = doubleRemainDay,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            nationalCode = nationalCode ?: throw Util.missingProperty("nationalCode", "national_code", reader),
            otpRequired = otpRequired ?: throw Util.missingProperty("otpRequired", "otp_required", reader),
            ownerMobile = ownerMobile ?: throw Util.missingProperty("ownerMobile", "owner_mobile", reader),
            payable = payable ?: throw Util.missingProperty("payable", "payable", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            statusFa = statusFa ?: throw Util.missingProperty("statusFa", "status_fa", reader),
            totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "total_price", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Data?) {
        // Writing a null Data throws, so a nullable value needs the adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Inside run, name, beginObject and endObject go to the writer, while the delegates still
        // get the writer passed in.
        writer.run {
            beginObject()
            name("car")
            carInfoAdapter.toJson(writer, value.car)
            name("created_at")
            stringAdapter.toJson(writer, value.createdAt)
            name("double_item_count")
            intAdapter.toJson(writer, value.doubleItemCount)
            name("double_remain_day")
            anyClassAdapter.toJson(writer, value.doubleRemainDay)
            name("id")
            intAdapter.toJson(writer, value.id)
            name("national_code")
            stringAdapter.toJson(writer, value.nationalCode)
            name("otp_required")
            booleanAdapter.toJson(writer, value.otpRequired)
            name("owner_mobile")
            stringAdapter.toJson(writer, value.ownerMobile)
            name("payable")
            booleanAdapter.toJson(writer, value.payable)
            name("status")
            stringAdapter.toJson(writer, value.status)
            name("status_fa")
            stringAdapter.toJson(writer, value.statusFa)
            name("total_price")
            intAdapter.toJson(writer, value.totalPrice)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(Data)"
}
