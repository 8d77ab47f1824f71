/*
 * Forwards only successful profile results to the downstream collector and silently drops any
 * other result, so an error emits nothing.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.Profile
import kotlinx.coroutines.flow.FlowCollector

class SuccessOnlyCollector(
    private val downstream: FlowCollector<DataResult<Profile>>,
) : FlowCollector<DataResult<Profile>> {
    override suspend fun emit(value: DataResult<Profile>) {
        if (value is DataResult.Success) downstream.emit(value)
    }
}
