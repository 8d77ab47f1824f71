package ir.dorbenor.home

import ir.dorbenor.stubs.backend.CarRecord
import ir.dorbenor.testing.DorbenorAppRule

/** What Home's job tests set up before the app starts. */
internal object HomeSteps {
    /**
     * A returning user of [mobile], signed in, with a car of [license] whose freeway auto-pay is on (so that Home's
     * "turn on auto-pay?" dialog stays away). Call it in DorbenorAppRule's beforeLaunch.
     */
    suspend fun DorbenorAppRule.signedInWithCar(mobile: String, license: String = "120234567"): CarRecord {
        dataStore.storeFirstLaunchStatus(false)
        dataStore.storeUserAuthToken(backend.state.signIn(mobile)["access_token"] as String)
        return CarRecord(backend.state.nextId(), backend.state.user(mobile)!!.id, license)
            .apply { freewayAutoPay = true }
            .also { backend.state.cars += it }
    }
}
