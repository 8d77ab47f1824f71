package ir.dorbenor.home.data.repository

import ir.dorbenor.home.data.datasource.rateApp.RateAppLocalDataSourceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Whether a first successful payment has already been stored (the rate dialog was offered then).
internal class RateAppRepositoryImplCheckIfFirstPaymentSuccessPassedClosure2(
    private val repository: RateAppRepositoryImpl,
) : suspend (CoroutineScope) -> Flow<Boolean> {
    override suspend fun invoke(scope: CoroutineScope): Flow<Boolean> =
        (repository.rateAppLocalDataSource as RateAppLocalDataSourceImpl).dataStoreManager.firstSuccessPayment
}
