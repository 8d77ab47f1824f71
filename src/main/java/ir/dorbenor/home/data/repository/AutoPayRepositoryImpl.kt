/*
 * Exposes auto-pay information as a Flow backed by the remote data source.
 */
package ir.dorbenor.home.data.repository

import ir.dorbenor.home.data.datasource.autopay.AutoPayRemoteDataSource
import ir.dorbenor.home.domain.repository.AutoPayRepository
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

internal class AutoPayRepositoryImpl @Inject constructor(
    private val autoPayRemoteDataSource: AutoPayRemoteDataSource
): AutoPayRepository {
    // Emits a single fetch result of the auto-pay information.
    override fun observeAutoPayInformation() = flow {
        // Flow builders are cold, so each new collector triggers a fresh remote fetch, and nothing
        // is cached between collections.
        emit(autoPayRemoteDataSource.fetchAutoPayInformation())
    }
}
