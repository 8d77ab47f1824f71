// Stand-in for the Dorbenor API server, which cannot be had: the seed data, read from the JSON files in
// src/main/resources/backend-data/.
@file:Suppress("UNCHECKED_CAST")

package ir.dorbenor.stubs.backend

class SeedData {
    val versionPolicy = load("version-policy.json") as JsonMap
    val features = load("features.json") as JsonMap
    val oauthClients = load("oauth-clients.json").objects()
    val cities = load("cities.json").objects()
    val vehicles = load("vehicles.json") as JsonMap
    val plateLetters = load("plate-letters.json") as Map<String, String>
    val debtTypes = load("debt-types.json").objects()
    /** Debts per licence code, then per debt type: rows of {id, title, price, datetime}. */
    val debts = load("debts.json") as Map<String, Map<String, List<JsonMap>>>
    val mainMenu = load("main-menu.json") as JsonMap
    val navigation = load("navigation.json").objects()
    val drawer = load("drawer.json").objects()
    val autoPayInfo = load("auto-pay-info.json") as JsonMap
    val introductionToFriends = load("introduction-to-friends.json") as JsonMap
    val contactUs = load("contact-us.json") as JsonMap
    val giftCodes = load("gift-codes.json").objects()
    val payment = load("payment.json") as JsonMap

    /** Every city of every category, {id, name}. */
    val allCities get() = cities.flatMap { it["items"].objects() }

    companion object {
        fun load(name: String): Any? {
            val text = SeedData::class.java.getResource("/backend-data/$name")?.readText()
                ?: error("Missing seed data file backend-data/$name")
            return Json.parse(text)
        }
    }
}
