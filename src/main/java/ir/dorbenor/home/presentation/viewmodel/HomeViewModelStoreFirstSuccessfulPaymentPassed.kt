/*
 * Marks the first successful payment as passed in the local rate-app storage.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.home.data.datasource.rateApp.RateAppLocalDataSourceImpl
import ir.dorbenor.home.data.repository.RateAppRepositoryImpl

/**
 * Casts through both concrete implementation types to reach the local data source and store true.
 */
internal suspend fun HomeViewModel.storeFirstSuccessfulPaymentPassed() {
    ((rateAppRepository as RateAppRepositoryImpl)
        .rateAppLocalDataSource as RateAppLocalDataSourceImpl)
        .storeFirstSuccessfulPayment(value = true)
}
