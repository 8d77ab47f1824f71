package ir.dorbenor.core.di.module

import com.datadog.android.log.Logger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The Datadog logger. The SDK is not initialised here: the logger then sends nothing.
 */
@Module
@InstallIn(SingletonComponent::class)
object DataDogModule {

    @Provides
    @Singleton
    fun provideDataDogLogger(): Logger = Logger.Builder()
        .setNetworkInfoEnabled(true)
        .setLogcatLogsEnabled(true)
        .setRemoteSampleRate(100f)
        .setBundleWithRumEnabled(true)
        .setName("GooglePlayProduction")
        .build()
}
