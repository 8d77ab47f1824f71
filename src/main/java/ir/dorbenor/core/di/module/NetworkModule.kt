/*
 * Builds one network stack for Hilt: a Moshi with the menu-section rules, an OkHttp client
 * carrying the custom header interceptor, and a Retrofit that joins them against the build's API
 * base URL. Every API interface and the error-body converter are created from that one Retrofit,
 * so all of them share its base URL, client and JSON adapters. Moshi, the client and Retrofit are
 * singletons, but the API and converter providers are unscoped, so each injection point triggers a
 * new retrofit.create or converter lookup.
 */
package ir.dorbenor.core.di.module

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.dorbenor.BuildConfig
import ir.dorbenor.app.data.datasource.FirebaseApi
import ir.dorbenor.core.data.datasource.app.AppApi
import ir.dorbenor.core.data.datasource.autoLogin.AutoLoginApi
import ir.dorbenor.core.data.datasource.car.CarApi
import ir.dorbenor.core.data.datasource.clearance.ClearanceApi
import ir.dorbenor.core.data.datasource.profile.ProfileApi
import ir.dorbenor.core.data.util.CustomHttpHeaderInterceptor
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.entity.car.CarMainMenuBannerSection
import ir.dorbenor.core.domain.entity.car.CarMainMenuButtonSection
import ir.dorbenor.core.domain.entity.car.CarMainMenuSection
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Moshi, OkHttp and Retrofit, and the core and app Retrofit APIs.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    // Menu sections are decoded by the value of their "type" field
    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(CarMainMenuSection::class.java, "type")
                .withSubtype(CarMainMenuButtonSection::class.java, "menu")
                .withSubtype(CarMainMenuBannerSection::class.java, "banner")
        )
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * Every request sent through this client, and so through every API below, passes through the
     * interceptor; it is the client's only interceptor.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(customHttpHeaderInterceptor: CustomHttpHeaderInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(customHttpHeaderInterceptor)
            .build()

    /**
     * Moshi is the only converter factory, so all request and response bodies, including the
     * polymorphic menu sections, use the Moshi built above; baseUrl throws at creation if the
     * build's URL is not a valid HTTP URL.
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.API_BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    /**
     * Asks Retrofit for its ApiErrorBody converter, which resolves to the Moshi one, so error
     * bodies are read with the same adapters as normal responses; no annotations are passed.
     */
    @Provides
    fun provideApiErrorBodyConverter(retrofit: Retrofit): Converter<ResponseBody, ApiErrorBody> =
        retrofit.responseBodyConverter(ApiErrorBody::class.java, emptyArray())

    @Provides
    fun provideAppApi(retrofit: Retrofit): AppApi = retrofit.create(AppApi::class.java)

    @Provides
    fun provideAutoLoginApi(retrofit: Retrofit): AutoLoginApi = retrofit.create(AutoLoginApi::class.java)

    @Provides
    fun provideCarApi(retrofit: Retrofit): CarApi = retrofit.create(CarApi::class.java)

    @Provides
    fun provideClearanceApi(retrofit: Retrofit): ClearanceApi = retrofit.create(ClearanceApi::class.java)

    @Provides
    fun provideProfileApi(retrofit: Retrofit): ProfileApi = retrofit.create(ProfileApi::class.java)

    @Provides
    fun provideFirebaseApi(retrofit: Retrofit): FirebaseApi = retrofit.create(FirebaseApi::class.java)
}
