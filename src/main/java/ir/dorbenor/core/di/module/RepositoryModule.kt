/*
 * Tells Hilt which implementation to inject for each core and app repository and data source
 * interface, so code that asks for an interface receives the matching Impl built by its own
 * injected constructor. The class is abstract because @Binds methods have no body and are never
 * called; Hilt only reads the parameter type as the implementation and the return type as the key.
 * Every repository binding except the calendar one is marked @Singleton, and every data source
 * binding is left unscoped. A singleton repository therefore keeps, for the app's lifetime, the
 * data source objects it was given when first created.
 */
package ir.dorbenor.core.di.module

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.dorbenor.app.data.datasource.FirebaseLocalDataSource
import ir.dorbenor.app.data.datasource.FirebaseLocalDataSourceImpl
import ir.dorbenor.app.data.datasource.FirebaseRemoteDataSource
import ir.dorbenor.app.data.datasource.FirebaseRemoteDataSourceImpl
import ir.dorbenor.app.data.datasource.dataDogDataSource.DataDogRemoteDataSource
import ir.dorbenor.app.data.datasource.dataDogDataSource.DataDogRemoteDataSourceImpl
import ir.dorbenor.app.data.datasource.dorbenorAppDataSource.DorbenorAppLocalDataSource
import ir.dorbenor.app.data.datasource.dorbenorAppDataSource.DorbenorAppLocalDataSourceImpl
import ir.dorbenor.app.data.repository.DataDogRepositoryImpl
import ir.dorbenor.app.data.repository.DorbenorAppRepositoryImpl
import ir.dorbenor.app.data.repository.FirebaseRepositoryImpl
import ir.dorbenor.app.domain.repository.DataDogRepository
import ir.dorbenor.app.domain.repository.DorbenorAppRepository
import ir.dorbenor.app.domain.repository.FirebaseRepository
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.core.data.datasource.app.AppLocalDataSource
import ir.dorbenor.core.data.datasource.app.AppLocalDataSourceImpl
import ir.dorbenor.core.data.datasource.app.AppRemoteDataSource
import ir.dorbenor.core.data.datasource.app.AppRemoteDataSourceImpl
import ir.dorbenor.core.data.datasource.auth.AuthLocalDataSource
import ir.dorbenor.core.data.datasource.auth.AuthLocalDataSourceImpl
import ir.dorbenor.core.data.datasource.autoLogin.AutoLoginLocalDataSource
import ir.dorbenor.core.data.datasource.autoLogin.AutoLoginLocalDataSourceImpl
import ir.dorbenor.core.data.datasource.autoLogin.AutoLoginRemoteDataSource
import ir.dorbenor.core.data.datasource.autoLogin.AutoLoginRemoteDataSourceImpl
import ir.dorbenor.core.data.datasource.car.CarLocalDataSource
import ir.dorbenor.core.data.datasource.car.CarLocalDataSourceImpl
import ir.dorbenor.core.data.datasource.car.CarRemoteDataSource
import ir.dorbenor.core.data.datasource.car.CarRemoteDataSourceImpl
import ir.dorbenor.core.data.datasource.clearance.ClearanceRemoteDataSource
import ir.dorbenor.core.data.datasource.clearance.ClearanceRemoteDataSourceImpl
import ir.dorbenor.core.data.datasource.profile.ProfileRemoteDataSource
import ir.dorbenor.core.data.datasource.profile.ProfileRemoteDataSourceImpl
import ir.dorbenor.core.data.repository.AppRepositoryImpl
import ir.dorbenor.core.data.repository.AuthRepositoryImpl
import ir.dorbenor.core.data.repository.AutoLoginRepositoryImpl
import ir.dorbenor.core.data.repository.CachedLinkRepositoryImpl
import ir.dorbenor.core.data.repository.CalendarRepositoryImpl
import ir.dorbenor.core.data.repository.CarRepositoryImpl
import ir.dorbenor.core.data.repository.ClearanceRepositoryImpl
import ir.dorbenor.core.data.repository.ProfileRepositoryImpl
import ir.dorbenor.core.data.repository.ServerErrorRepositoryImpl
import ir.dorbenor.core.domain.repository.AuthRepository
import ir.dorbenor.core.domain.repository.AutoLoginRepository
import ir.dorbenor.core.domain.repository.CachedLinkRepository
import ir.dorbenor.core.domain.repository.CalendarRepository
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.core.domain.repository.ClearanceRepository
import ir.dorbenor.core.domain.repository.ProfileRepository
import ir.dorbenor.core.domain.repository.ServerErrorRepository
import javax.inject.Singleton

/**
 * The core and app repositories and data sources: interface to implementation.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class RepositoryModule {

    /**
     * Scoped binding: the first request creates one AppRepositoryImpl, and the SingletonComponent
     * returns that same object afterwards, so any state it holds is shared by all consumers.
     */
    @Binds
    @Singleton
    abstract fun bindAppRepository(impl: AppRepositoryImpl): AppRepository

    /**
     * Unscoped binding: the binding itself caches nothing, so each consumer receives whatever the
     * Impl's own constructor injection yields, which is a new instance unless that class declares
     * a scope.
     */
    @Binds
    abstract fun bindAppLocalDataSource(impl: AppLocalDataSourceImpl): AppLocalDataSource

    @Binds
    abstract fun bindAppRemoteDataSource(impl: AppRemoteDataSourceImpl): AppRemoteDataSource

    @Binds
    abstract fun bindAuthLocalDataSource(impl: AuthLocalDataSourceImpl): AuthLocalDataSource

    /**
     * The parameter type must be a subtype of the return type; if it is not, Hilt rejects the
     * method at compile time instead of failing at runtime.
     */
    @Binds
    @Singleton
    abstract fun bindAuthRepository(impl: AuthRepositoryImpl): AuthRepository

    @Binds
    abstract fun bindAutoLoginLocalDataSource(impl: AutoLoginLocalDataSourceImpl): AutoLoginLocalDataSource

    @Binds
    abstract fun bindAutoLoginRemoteDataSource(impl: AutoLoginRemoteDataSourceImpl): AutoLoginRemoteDataSource

    @Binds
    @Singleton
    abstract fun bindAutoLoginRepository(impl: AutoLoginRepositoryImpl): AutoLoginRepository

    @Binds
    @Singleton
    abstract fun bindCachedLinkRepository(impl: CachedLinkRepositoryImpl): CachedLinkRepository

    @Binds
    abstract fun bindCalendarRepository(impl: CalendarRepositoryImpl): CalendarRepository

    @Binds
    abstract fun bindCarLocalDataSource(impl: CarLocalDataSourceImpl): CarLocalDataSource

    @Binds
    abstract fun bindCarRemoteDataSource(impl: CarRemoteDataSourceImpl): CarRemoteDataSource

    @Binds
    @Singleton
    abstract fun bindCarRepository(impl: CarRepositoryImpl): CarRepository

    @Binds
    abstract fun bindClearanceRemoteDataSource(impl: ClearanceRemoteDataSourceImpl): ClearanceRemoteDataSource

    @Binds
    @Singleton
    abstract fun bindClearanceRepository(impl: ClearanceRepositoryImpl): ClearanceRepository

    @Binds
    abstract fun bindProfileRemoteDataSource(impl: ProfileRemoteDataSourceImpl): ProfileRemoteDataSource

    @Binds
    @Singleton
    abstract fun bindProfileRepository(impl: ProfileRepositoryImpl): ProfileRepository

    @Binds
    @Singleton
    abstract fun bindServerErrorRepository(impl: ServerErrorRepositoryImpl): ServerErrorRepository

    /**
     * Removing a binding breaks the Hilt graph at compile time for every class that injects that
     * interface, including the singleton repositories built on it.
     */
    @Binds
    abstract fun bindDataDogRemoteDataSource(impl: DataDogRemoteDataSourceImpl): DataDogRemoteDataSource

    @Binds
    @Singleton
    abstract fun bindDataDogRepository(impl: DataDogRepositoryImpl): DataDogRepository

    @Binds
    abstract fun bindDorbenorAppLocalDataSource(impl: DorbenorAppLocalDataSourceImpl): DorbenorAppLocalDataSource

    @Binds
    @Singleton
    abstract fun bindDorbenorAppRepository(impl: DorbenorAppRepositoryImpl): DorbenorAppRepository

    /**
     * Firebase is bound through both a local and a remote data source interface; the repository
     * below receives its own instances of each through these unscoped bindings.
     */
    @Binds
    abstract fun bindFirebaseLocalDataSource(impl: FirebaseLocalDataSourceImpl): FirebaseLocalDataSource

    @Binds
    abstract fun bindFirebaseRemoteDataSource(impl: FirebaseRemoteDataSourceImpl): FirebaseRemoteDataSource

    /**
     * Because FirebaseRepositoryImpl is a singleton, the local and remote data sources it received
     * when it was created stay with it for as long as the app runs.
     */
    @Binds
    @Singleton
    abstract fun bindFirebaseRepository(impl: FirebaseRepositoryImpl): FirebaseRepository
}
