/*
 * Car plus debt type, with nullable masked VIN, national code and error code.
 */
package ir.dorbenor.debts.presentation.model

import ir.dorbenor.core.domain.entity.car.Car

data class CarInfoConfirmationOrUpdatingData(
    val car: Car,
    val debtType: String,
    val maskedVin: String?,
    val maskedNationalCode: String?,
    val errorCode: String?
)
