package ir.dorbenor.core.presentation.util

// Stand-in: the first commit reads this object (plate letter sheets, LicenseComponent, CustomLicenseInput, analytics)
// but does not hold it. A licence is stored as 9 digits: 2 digits, the 2-digit code of the plate letter, 3 digits,
// then the 2-digit province code. The letter codes follow the letter's place in the Persian alphabet (01 الف … 32 ی);
// the wheelchair plate (letter ژ) is labelled "معلولین", and the diplomatic D and S follow as 33 and 34.
// The rows are the rows of the licence character sheet (6 columns; the fifth row shows D and S in its middle cells).
object LicenseUtil {

    val licenseCharacterFirstRowMap: Map<String, String> = linkedMapOf(
        "الف" to "01",
        "ب" to "02",
        "پ" to "03",
        "ت" to "04",
        "ث" to "05",
        "ج" to "06",
    )

    val licenseCharacterSecondRowMap: Map<String, String> = linkedMapOf(
        "د" to "10",
        "ز" to "13",
        "معلولین" to "14",
        "س" to "15",
        "ش" to "16",
        "ص" to "17",
    )

    val licenseCharacterThirdRowMap: Map<String, String> = linkedMapOf(
        "ط" to "19",
        "ع" to "21",
        "ف" to "23",
        "ق" to "24",
        "ک" to "25",
        "گ" to "26",
    )

    val licenseCharacterFourthRowMap: Map<String, String> = linkedMapOf(
        "ل" to "27",
        "م" to "28",
        "ن" to "29",
        "و" to "30",
        "ه" to "31",
        "ی" to "32",
    )

    val licenseCharacterFifthRowMap: Map<String, String> = linkedMapOf(
        "D" to "33",
        "S" to "34",
    )

    private val allCharacters: Map<String, String> =
        licenseCharacterFirstRowMap + licenseCharacterSecondRowMap + licenseCharacterThirdRowMap +
            licenseCharacterFourthRowMap + licenseCharacterFifthRowMap

    /** The plate letter for a 2-digit letter code; an unknown code comes back as it is. */
    fun getLicenseCharacter(code: String): String =
        allCharacters.entries.firstOrNull { it.value == code }?.key ?: code

    /** A stored 9-digit licence as it reads on the plate, e.g. "120234567" → "12 ب 345 - 67". */
    fun convertLicenseCodeToString(licenseCode: String): String {
        if (licenseCode.length != 9) return licenseCode
        return licenseCode.substring(0, 2) + " " + getLicenseCharacter(licenseCode.substring(2, 4)) + " " +
            licenseCode.substring(4, 7) + " - " + licenseCode.substring(7, 9)
    }
}
