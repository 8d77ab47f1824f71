/*
 * Converts profiles field by field between the network ProfileModel and the domain Profile,
 * rebuilding the nested city as the matching type on each side. The two methods mirror each other,
 * except that a missing direct-debit amount becomes 0 on the way in.
 */
package ir.dorbenor.core.data.mapper

import ir.dorbenor.core.data.model.CityModel
import ir.dorbenor.core.data.model.ProfileModel
import ir.dorbenor.core.domain.entity.City
import ir.dorbenor.core.domain.entity.Profile
import javax.inject.Inject

class ProfileResponseMapper @Inject constructor(
    val cityResponseMapper: CityResponseMapper
) {
    /**
     * The model's id becomes userId. A null city stays null; otherwise its id and name are copied
     * into a new City. A null directDebitAmount is stored as 0, so model.directDebitAmount = null
     * gives 0 here.
     */
    fun mapToEntity(model: ProfileModel): Profile {
        return Profile(
            userId = model.id,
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

    /**
     * Reverses mapToEntity: userId goes back to id and the city is rebuilt as a CityModel.
     * mapToEntity has already replaced a null amount with 0, so a profile that goes through both
     * methods sends 0 where the server sent null.
     */
    fun mapToModel(profile: Profile): ProfileModel {
        return ProfileModel(
            balance = profile.balance,
            balanceCurrencyFormatted = profile.balanceCurrencyFormatted,
            city = profile.city?.run { CityModel(id, name) },
            directDebitActivated = profile.directDebitActivated,
            directDebitAmount = profile.directDebitAmount,
            email = profile.email,
            firstName = profile.firstName,
            iban = profile.iban,
            id = profile.userId,
            isReseller = profile.isReseller,
            lastName = profile.lastName,
            mobile = profile.mobile,
            nationalCode = profile.nationalCode,
            profileCompleted = profile.profileCompleted
        )
    }
}
