package ir.dorbenor.core.data.mapper

import ir.dorbenor.core.data.model.ProfileModel
import ir.dorbenor.core.domain.entity.City
import ir.dorbenor.core.domain.entity.Profile

class ProfileResponseMapper(
    val cityResponseMapper: CityResponseMapper
) {
    fun mapToEntity(model: ProfileModel): Profile {
        return Profile(
            id = model.id,
            firstName = model.firstName,
            lastName = model.lastName,
            nationalCode = model.nationalCode,
            email = model.email,
            mobile = model.mobile,
            iban = model.iban,
            profileCompleted = model.profileCompleted,
            balance = model.balance,
            balanceCurrencyFormatted = model.balanceCurrencyFormatted,
            city = model.city?.run{ City(id,name) },
            isReseller = model.isReseller,
            directDebitActivated = model.directDebitActivated,
            directDebitAmount = model.directDebitAmount ?: 0
        )
    }
}
