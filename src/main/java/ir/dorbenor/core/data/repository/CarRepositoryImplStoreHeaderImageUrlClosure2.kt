/*
 * Captures a URL at construction and, when run in a coroutine scope, stores it through the
 * repository's carLocalDataSource.
 */
package ir.dorbenor.core.data.repository

import kotlinx.coroutines.CoroutineScope

internal class CarRepositoryImplStoreHeaderImageUrlClosure2(
    private val carRepository: CarRepositoryImpl,
    private val url: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        carRepository.carLocalDataSource.storeHeaderImageUrl(url)
    }
}
