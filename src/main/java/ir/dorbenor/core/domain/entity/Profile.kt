/*
 * Carries one user's account record; userId, mobile, profileCompleted, balance, its formatted
 * string and directDebitActivated can never be null, while the other eight fields can.
 */
package ir.dorbenor.core.domain.entity

data class Profile (
    var userId : Int,
    var firstName : String?,
    var lastName : String?,
    var nationalCode : String?,
    var email : String?,
    var mobile : String,
    var iban : String?,
    var profileCompleted: Boolean,
    var balance: Int,
    val balanceCurrencyFormatted: String ,
    var city: City?,
    var isReseller: Boolean? ,
    val directDebitActivated: Boolean,
    val directDebitAmount: Int?
)
