/*
 * Puts the app's analytics and WebEngage pieces into the singleton Hilt graph. The two abstract
 * bindings map interfaces to their implementations. The companion builds one shared
 * AnalyticsServiceWrapper from the Metrix and Firebase services, and Hilt must be able to
 * construct both of those itself.
 */
package ir.dorbenor.service.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.dorbenor.app.data.repository.WebEngageRepositoryImpl
import ir.dorbenor.app.domain.repository.WebEngageRepository
import ir.dorbenor.service.analytics.AnalyticsServiceWrapper
import ir.dorbenor.service.analytics.CustomFirebaseAnalyticsService
import ir.dorbenor.service.analytics.CustomMetrixConfig
import ir.dorbenor.service.analytics.CustomMetrixService
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ServiceModule {
    /**
     * Any request for CustomMetrixConfig is served by CustomMetrixService. No separate config
     * object is built.
     */
    @Binds
    abstract fun bindCustomMetrixConfig(customMetrixService: CustomMetrixService): CustomMetrixConfig

    @Binds
    abstract fun bindWebEngageRepository(webEngageRepositoryImpl: WebEngageRepositoryImpl): WebEngageRepository

    companion object {
        @Provides
        @Singleton
        fun provideAnalyticsServiceWrapper(
            metrixAnalyticsService: CustomMetrixService,
            firebaseAnalyticsService: CustomFirebaseAnalyticsService,
        ): AnalyticsServiceWrapper = AnalyticsServiceWrapper(metrixAnalyticsService, firebaseAnalyticsService)
    }
}
