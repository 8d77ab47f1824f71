/*
 * Runs CachedLinkRepositoryImpl.observeLinkAndLinkExpiredTime over one-shot flows of a link and a
 * stored time, and collects everything it emits. The link is expected only when both values are
 * present and the time is under 24 hours old.
 */
package ir.dorbenor.core.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The direct-debit activation link kept in the DataStore is reused for 24 hours after it was stored, not after. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CachedLinkTest {
    private val repository = CachedLinkRepositoryImpl(DataStoreManager(ApplicationProvider.getApplicationContext()))
    private val hour = 3_600_000L

    private fun cached(link: String?, storedHoursAgo: Long?): List<String?> = runBlocking {
        repository.observeLinkAndLinkExpiredTime(
            flowOf(DataResult.Success(link)),
            flowOf(DataResult.Success(storedHoursAgo?.let { System.currentTimeMillis() - it * hour })),
        ).toList()
    }

    @Test
    fun theLinkIsReusedWithin24Hours() {
        assertEquals(listOf("https://link"), cached("https://link", storedHoursAgo = 23))
        // An expired link, a missing time and a missing link each produce no emission at all,
        // rather than a null.
        assertEquals(emptyList<String?>(), cached("https://link", storedHoursAgo = 25))
        assertEquals(emptyList<String?>(), cached("https://link", storedHoursAgo = null))
        assertEquals(emptyList<String?>(), cached(null, storedHoursAgo = 1))
    }
}
