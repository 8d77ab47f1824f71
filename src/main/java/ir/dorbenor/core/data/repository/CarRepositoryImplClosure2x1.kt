/*
 * Pushes each header image URL result, success or not, into the repository's _headerImageUrlFlow
 * for its collectors.
 */
package ir.dorbenor.core.data.repository

import ir.dorbenor.core.domain.DataResult

internal class CarRepositoryImplClosure2x1(
    private val carRepository: CarRepositoryImpl,
) : suspend (DataResult<String>) -> Unit {

    override suspend fun invoke(value: DataResult<String>) {
        carRepository._headerImageUrlFlow.emit(value)
    }
}
