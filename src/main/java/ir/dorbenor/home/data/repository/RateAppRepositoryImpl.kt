/*
 * Holds the rate-app local data source and a dispatcher as internal fields, which the
 * first-payment closure in this package reads.
 */
package ir.dorbenor.home.data.repository

import ir.dorbenor.home.data.datasource.rateApp.RateAppLocalDataSource
import ir.dorbenor.home.domain.repository.RateAppRepository
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

internal class RateAppRepositoryImpl @Inject constructor(
    internal val rateAppLocalDataSource: RateAppLocalDataSource,
    internal val ioDispatcher: CoroutineDispatcher,
) : RateAppRepository
