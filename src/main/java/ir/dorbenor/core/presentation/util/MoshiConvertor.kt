package ir.dorbenor.core.presentation.util

import com.squareup.moshi.Moshi
import javax.inject.Inject

// Stand-in: the first commit injects this class (DebtsViewModel, InvoiceViewModel, PolicePenaltyViewModel) but does not hold it.
class MoshiConvertor @Inject constructor(val moshi: Moshi) {

    inline fun <reified T> fromJson(json: String): T? = moshi.adapter(T::class.java).fromJson(json)

    fun fromObjectToJson(value: Any): String = moshi.adapter(value.javaClass).toJson(value)
}
