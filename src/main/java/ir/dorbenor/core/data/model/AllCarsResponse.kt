/*
 * Moshi-parsed wrapper whose data field is the list of cars.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonClass
import ir.dorbenor.core.domain.entity.car.Car

@JsonClass(generateAdapter = true)
data class AllCarsResponse(
    val data: List<Car>
)
