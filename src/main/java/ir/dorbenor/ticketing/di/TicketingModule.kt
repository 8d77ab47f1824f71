/*
 * Sets up support tickets and their chat in the singleton graph. Two data sources and two
 * repositories are bound to their implementations, and the Retrofit API comes from the shared
 * instance. The companion also supplies two validators of the same type, told apart by @Named. It
 * supplies the date format as well, which is TicketRes.sdf: the pattern yyyy-MM-dd'T'HH:mm:ss'Z'
 * read in UTC.
 */
package ir.dorbenor.ticketing.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ir.dorbenor.core.domain.util.CustomValidator
import ir.dorbenor.ticketing.data.dataSource.TicketApi
import ir.dorbenor.ticketing.data.dataSource.chat.ChatRemoteDataSource
import ir.dorbenor.ticketing.data.dataSource.chat.ChatRemoteDataSourceImpl
import ir.dorbenor.ticketing.data.dataSource.ticketList.TicketListRemoteDataSource
import ir.dorbenor.ticketing.data.dataSource.ticketList.TicketListRemoteDataSourceImpl
import ir.dorbenor.ticketing.data.repository.ChatRepositoryImpl
import ir.dorbenor.ticketing.data.repository.TicketsRepositoryImpl
import ir.dorbenor.ticketing.domain.repository.ChatRepository
import ir.dorbenor.ticketing.domain.repository.TicketsRepository
import ir.dorbenor.ticketing.presentation.TicketRes
import ir.dorbenor.ticketing.presentation.sheet.viewModel.CustomTicketMessageValidator
import ir.dorbenor.ticketing.presentation.sheet.viewModel.CustomTicketTitleValidator
import java.text.SimpleDateFormat
import javax.inject.Named
import retrofit2.Retrofit

/**
 * Support tickets and their chat: the Retrofit API, data sources and repositories, the new ticket's two validators
 * and the tickets' date format (TicketListViewModel takes them by name).
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class TicketingModule {

    /**
     * The ticket list and the chat each have their own data source and repository pair, bound
     * separately.
     */
    @Binds
    abstract fun bindTicketListRemoteDataSource(impl: TicketListRemoteDataSourceImpl): TicketListRemoteDataSource

    @Binds
    abstract fun bindTicketsRepository(impl: TicketsRepositoryImpl): TicketsRepository

    @Binds
    abstract fun bindChatRemoteDataSource(impl: ChatRemoteDataSourceImpl): ChatRemoteDataSource

    @Binds
    abstract fun bindChatRepository(impl: ChatRepositoryImpl): ChatRepository

    companion object {
        /**
         * This is unscoped, so each injection gets its own proxy from the shared Retrofit.
         */
        @Provides
        fun provideTicketApi(retrofit: Retrofit): TicketApi = retrofit.create(TicketApi::class.java)

        /**
         * Both validators share the CustomValidator type. Without the names Dagger would see two
         * bindings for one type and fail the build, so each injection point must use the matching
         * name.
         */
        @Provides
        @Named("ticketTitle")
        fun provideTicketTitleValidator(): CustomValidator = CustomTicketTitleValidator()

        /**
         * A new validator object is built on every injection.
         */
        @Provides
        @Named("ticketMessage")
        fun provideTicketMessageValidator(): CustomValidator = CustomTicketMessageValidator()

        /**
         * Every injection receives the same TicketRes.sdf object, not a copy, so any change to its
         * pattern or time zone is seen everywhere it is used.
         */
        @Provides
        @Named("ticketing")
        fun provideTicketDateFormat(): SimpleDateFormat = TicketRes.sdf
    }
}
