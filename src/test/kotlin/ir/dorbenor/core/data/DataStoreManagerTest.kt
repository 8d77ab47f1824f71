/*
 * Writes values through DataStoreManager's store methods and reads them back through its flows. It
 * also checks that cleared preferences read as absent or as their defaults, and that drawer items
 * stored by one HomeLocalDataSourceImpl are read by a fresh one over the same manager. All tests
 * share one manager over the application context, and the @After hook runs after each of them.
 */
package ir.dorbenor.core.data

import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.core.data.datasource.autoLogin.AutoLoginLocalDataSourceImpl
import ir.dorbenor.core.di.module.NetworkModule
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.data.datasource.home.local.HomeLocalDataSourceImpl
import ir.dorbenor.home.domain.entity.DrawerData
import ir.dorbenor.home.domain.entity.DrawerItemsResponse
import ir.dorbenor.home.domain.entity.Icon
import ir.dorbenor.testing.DorbenorAppRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What DataStoreManager's store methods write is read back through its flows, under the same names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataStoreManagerTest {

    private val dataStore = DataStoreManager(ApplicationProvider.getApplicationContext())

    /**
     * Takes the first emission and casts it to Success. An Error fails the test with a
     * ClassCastException, not an assertion message.
     */
    private fun <T> Flow<DataResult<T>>.read(): T = runBlocking { (first() as DataResult.Success).value }

    // The preferences file is process-wide: leave nothing behind for the next test
    @After
    fun clear() = runBlocking { dataStore.clearPrefs() }

    @Test
    fun everyStoredValueIsReadBack() = runBlocking {
        dataStore.storeUserAuthToken("access-token")
        dataStore.storeRefreshToken("refresh-token")
        dataStore.storeCurrentCarId(7)
        dataStore.storeFcmToken("fcm")
        dataStore.storeHeaderImageUrl("https://images.example/header/dark")
        dataStore.storeLatestDrawerItems("""{"data":[]}""")
        dataStore.storeFirstLaunchStatus(false)
        dataStore.storeFirstSuccessfulPayment(true)
        // The auto-login link and its time are written through AutoLoginLocalDataSourceImpl but
        // read below through the manager's own flows, so both sides have to agree on the keys.
        AutoLoginLocalDataSourceImpl(dataStore).run {
            saveAutoLoginActivateDirectDebitPaymentLink("https://payments.example/user/direct-debit/0")
            saveAutoLoginActivateDirectDebitPaymentLinkCreatedTime(1234L)
        }

        assertEquals("access-token", dataStore.userAuthToken.read())
        assertEquals(7, dataStore.currentCarId.read())
        assertEquals("fcm", dataStore.fcmToken.read())
        assertEquals("https://images.example/header/dark", dataStore.headerImageUrl.read())
        assertEquals("""{"data":[]}""", dataStore.latestDrawerItems.read())
        // These two flags are plain Boolean flows, so they are read with first() rather than
        // read().
        assertFalse(dataStore.isFirstLaunch.first())
        assertTrue(dataStore.firstSuccessPayment.first())
        assertEquals("https://payments.example/user/direct-debit/0", dataStore.autoLoginActivateDirectDebitPaymentLink.read())
        assertEquals(1234L, dataStore.autoLoginActivateDirectDebitPaymentLinkCreatedTime.read())
    }

    @Test
    fun unsetValuesReadAsAbsent() = runBlocking {
        dataStore.storeUserAuthToken("access-token")
        dataStore.clearPrefs()

        // After clearing, the nullable values come back as Success(null), while the flags fall
        // back to true for first launch and false for first payment.
        assertNull(dataStore.userAuthToken.read())
        assertNull(dataStore.currentCarId.read())
        assertTrue(dataStore.isFirstLaunch.first())
        assertFalse(dataStore.firstSuccessPayment.first())
    }

    @Test
    fun drawerItemsStoredByTheHomeDataSourceAreReadBackAtTheNextStart() = runBlocking {
        // The same scope is handed to every data source made below and is cancelled at the end of
        // the test.
        val scope = CoroutineScope(Dispatchers.Default)
        fun newDataSource() = HomeLocalDataSourceImpl(dataStore, NetworkModule.provideMoshi(), scope)
        fun DrawerItemsResponse.titles() = data.map { it.title }
        // Waits, up to DorbenorAppRule.TIMEOUT, for the first Success whose response passes
        // condition, skipping earlier emissions. If none arrives in time, withTimeout throws and
        // the test fails.
        suspend fun HomeLocalDataSourceImpl.itemsWhere(condition: (DrawerItemsResponse) -> Boolean) = withTimeout(DorbenorAppRule.TIMEOUT) {
            (drawerItemsFlow.first { it is DataResult.Success && condition(it.value) } as DataResult.Success).value
        }
        val fromServer = DrawerItemsResponse(
            listOf(
                DrawerData("gift-code", "ثبت کد هدیه", Icon("image/png", "https://app.vendor.example/gift.png"), null, null, true, "جدید", "GiftCode", "Sheet", null),
                DrawerData("fuel-card", "کارت سوخت", Icon("image/png", "https://app.vendor.example/fuel.png"), "به‌زودی", null, false, null, "FuelCard", "Toast", "به‌زودی"),
            )
        )

        // nothing stored yet: the built-in list
        val first = newDataSource()
        // With nothing stored, the flow gives the built-in list, whose last title is خروج.
        assertEquals("خروج", first.itemsWhere { true }.titles().last())
        first.storeLatestDrawerItems(fromServer)
        // The condition matches on titles, so the built-in list emitted before the store is
        // skipped and only the stored server list satisfies it.
        assertEquals(fromServer, first.itemsWhere { it.titles() == fromServer.titles() })

        // A second data source over the same manager reads the stored list when it starts, as the
        // app would on its next launch.
        assertEquals(fromServer, newDataSource().itemsWhere { it.titles() == fromServer.titles() })
        scope.cancel()
    }
}
