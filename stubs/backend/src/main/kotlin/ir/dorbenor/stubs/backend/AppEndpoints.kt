// Stand-in for the Dorbenor API server, which cannot be had: the app's configuration endpoints (version
// gate, feature flags, home menus, bottom bar, drawer, texts) and the vehicle catalogue, from the seed data.
package ir.dorbenor.stubs.backend

fun Router.appEndpoints(state: BackendState) {
    app("GET", "version", auth = false) { call ->
        val errors = Errors()
        for (name in listOf("platform", "package_name", "store", "version")) {
            if (call.query[name].isNullOrBlank()) errors.add(name, "پارامتر $name الزامی است")
        }
        val version = call.query["version"]
        if (!version.isNullOrBlank() && VersionPolicy.parse(version) == null) errors.add("version", "نسخه‌ی $version معتبر نیست")
        errors.throwIfAny()
        val policy = state.versionPolicy
        val status = policy.status(version!!)
        mapOf(
            "version" to status,
            "message" to when (status) {
                "FORCE_UPDATE" -> policy.forceUpdateMessage
                "NEEDS_UPDATE" -> policy.needsUpdateMessage
                else -> null
            },
            "download_link" to policy.downloadLink(call.query["store"]),
        )
    }

    app("GET", "app/featureAvailability", auth = false) { state.features }

    // the images that the seed data names (backend-data/img): /img/{a}, /img/{a}/{b}, /img/{a}/{b}/{c}
    for (depth in 1..3) route("GET", "/img" + (1..depth).joinToString("") { "/{p$it}" }, auth = false) { call ->
        val png = SeedData::class.java.getResource("/backend-data${call.path}")?.readBytes() ?: throw ApiError(404, "Not Found.")
        Reply(200, png, "image/png")
    }

    app("GET", "app/main") { call -> mainMenu(state, null, call.query["version"]) }

    app("GET", "app/{carId}/main") { call -> mainMenu(state, ownCar(state, call), call.query["version"]) }

    app("GET", "app/navigation") { mapOf("data" to state.data.navigation) }

    // drawer items; an item with "feature" is shown only while that feature flag is on
    app("GET", "app/menu") {
        val items = Json.copy(state.data.drawer).filter { item ->
            val feature = item.remove("feature") as? String
            feature == null || state.features[feature] == true
        }
        mapOf("data" to items)
    }

    app("GET", "app/auto-pay-info") { state.data.autoPayInfo }

    app("GET", "app/introduction-to-friends") { call ->
        state.data.introductionToFriends.mapValues { (_, v) -> (v as? String)?.replace("{referral_code}", call.me.referralCode) ?: v } +
            ("referral_code" to call.me.referralCode)
    }

    app("GET", "app/contact-us") { state.data.contactUs }

    // brand_id and type_id narrow the models; query matches model or brand titles. With any filter, the brands
    // and types listed are those of the matching models.
    app("GET", "vehicle/search") { call ->
        val brandId = call.query["brand_id"]?.toIntOrNull()
        val typeId = call.query["type_id"]?.toIntOrNull()
        val query = call.query["query"]?.let(::searchable)?.ifBlank { null }
        val vehicles = state.data.vehicles
        val brands = vehicles["vehicle_brands"].objects()
        val types = vehicles["vehicle_types"].objects()
        val brandTitles = brands.associate { it.int("id") to searchable(it.str("title").orEmpty()) }
        val models = vehicles["vehicle_models"].objects().filter { m ->
            (brandId == null || m.int("vehicle_brand_id") == brandId) &&
                (typeId == null || m.int("vehicle_type_id") == typeId) &&
                (query == null || query in searchable(m.str("title").orEmpty()) || query in brandTitles[m.int("vehicle_brand_id")].orEmpty())
        }
        val filtered = brandId != null || typeId != null || query != null
        mapOf(
            "vehicle_types" to if (filtered) types.filter { t -> models.any { it.int("vehicle_type_id") == t.int("id") } } else types,
            "vehicle_brands" to if (filtered) brands.filter { b -> models.any { it.int("vehicle_brand_id") == b.int("id") } } else brands,
            "vehicle_models" to models,
        )
    }
}

/** Text for searching: Arabic ي/ك as Persian, Persian digits as Latin, no spaces or half-spaces, lower case. */
private fun searchable(text: String): String = text.lowercase()
    .replace('ي', 'ی').replace('ك', 'ک')
    .map { if (it in '۰'..'۹') '0' + (it - '۰') else it }
    .filter { it != ' ' && it != '\u200c' }
    .joinToString("")

/**
 * The home menu (CarMainMenu) from main-menu.json: "default" without a car, "car" for [car]. Items with a
 * "min_version" above the client's `version` are left out; for a car, "{car}" in section titles is its
 * title or plate, and every item leading to "Debts" is labelled with the number of that plate's debts of
 * the item's debt types (debts.json).
 */
fun mainMenu(state: BackendState, car: CarRecord?, version: String?): JsonMap {
    val menu = Json.copy(state.data.mainMenu.obj(if (car == null) "default" else "car")!!)
    val debts = car?.let { state.data.debts[it.license] }.orEmpty()
    val allTypes = state.data.debtTypes.map { it.str("type") }

    fun shown(item: JsonMap): Boolean {
        val minVersion = item.remove("min_version") as? String ?: return true
        return version == null || VersionPolicy.compareVersions(version, minVersion) >= 0
    }

    fun withDebts(item: JsonMap): JsonMap {
        if (car != null && item["goes_to"] == "Debts") {
            val types = item["navArguments"].objects().firstOrNull()?.get("debts_filter_types") as? List<*> ?: allTypes
            val count = types.sumOf { debts[it].orEmpty().size }
            if (count > 0) {
                item["label"] = "$count مورد"
                item["showBadge"] = true
            }
        }
        return item
    }

    menu["quickItems"] = menu["quickItems"].objects().filter(::shown).map(::withDebts)
    menu["sections"] = menu["sections"].objects().map { section ->
        val name = car?.let { it.title ?: plateString(state, it.license) }.orEmpty()
        section["title"] = (section["title"] as? String)?.replace("{car}", name)?.trim()
        section["items"] = section["items"].objects().filter(::shown).map(::withDebts)
        section
    }
    return menu
}
