/*
 * Passes a cached link through only while it is fresh: the link and timestamp flows are combined,
 * and the link goes downstream when both succeed, the link is non-null and the timestamp is under
 * 24 hours old.
 */
package ir.dorbenor.core.data.repository

import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.repository.CachedLinkRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import javax.inject.Inject

class CachedLinkRepositoryImpl @Inject constructor(
    val localStorage:DataStoreManager
):CachedLinkRepository {
    /**
     * Every emission from either input re-checks against the current clock; a failed check sends
     * nothing, so collectors keep the last link.
     */
    fun observeLinkAndLinkExpiredTime(
        link: Flow<DataResult<String?>?>,
        linkExpiredTime: Flow<DataResult<Long?>?>
    ): Flow<String?> = channelFlow {
        combine(link, linkExpiredTime) { linkResult, expiredTimeResult ->
            val isLinkSuccess = linkResult is DataResult.Success && linkResult.value != null
            // The cached link stays valid for 24 hours after it was stored
            val isForceUpdateRequired =
                expiredTimeResult is DataResult.Success &&
                        expiredTimeResult.value.let { lastUpdateTime ->
                            lastUpdateTime != null &&
                                    (System.currentTimeMillis() - lastUpdateTime < 24 * 60 * 60 * 1000)
                        }
            // A timestamp 2 hours old passes the link on; one 25 hours old yields null, which is
            // dropped below.
            if (isLinkSuccess && isForceUpdateRequired) linkResult else null
        }.collectLatest { linkResult ->
            if (linkResult is DataResult.Success) {
                // We know linkResult.value is not null here
                send(linkResult.value)
            }
        }
    }

}
