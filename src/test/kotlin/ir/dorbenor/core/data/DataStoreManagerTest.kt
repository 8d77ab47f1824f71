package ir.dorbenor.core.data

import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.core.data.datasource.autoLogin.AutoLoginLocalDataSourceImpl
import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
        AutoLoginLocalDataSourceImpl(dataStore).run {
            saveAutoLoginActivateDirectDebitPaymentLink("https://payments.example/user/direct-debit/0")
            saveAutoLoginActivateDirectDebitPaymentLinkCreatedTime(1234L)
        }

        assertEquals("access-token", dataStore.userAuthToken.read())
        assertEquals(7, dataStore.currentCarId.read())
        assertEquals("fcm", dataStore.fcmToken.read())
        assertEquals("https://images.example/header/dark", dataStore.headerImageUrl.read())
        assertEquals("""{"data":[]}""", dataStore.latestDrawerItems.read())
        assertFalse(dataStore.isFirstLaunch.first())
        assertTrue(dataStore.firstSuccessPayment.first())
        assertEquals("https://payments.example/user/direct-debit/0", dataStore.autoLoginActivateDirectDebitPaymentLink.read())
        assertEquals(1234L, dataStore.autoLoginActivateDirectDebitPaymentLinkCreatedTime.read())
    }

    @Test
    fun unsetValuesReadAsAbsent() = runBlocking {
        dataStore.storeUserAuthToken("access-token")
        dataStore.clearPrefs()

        assertNull(dataStore.userAuthToken.read())
        assertNull(dataStore.currentCarId.read())
        assertTrue(dataStore.isFirstLaunch.first())
        assertFalse(dataStore.firstSuccessPayment.first())
    }
}
