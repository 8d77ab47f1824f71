/*
 * Wraps a profile result flow so collectors see only successes: each collection reads the source
 * through a SuccessOnlyCollector that drops errors.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.Profile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileSuccessFlow(
    private val source: Flow<DataResult<Profile>>,
) : Flow<DataResult<Profile>> {
    override suspend fun collect(collector: FlowCollector<DataResult<Profile>>) {
        source.collect(SuccessOnlyCollector(collector))
    }
}
