/*
 * Fetches and updates a profile through the remote data source, maps responses to domain entities,
 * and publishes each outcome in one state flow that starts at null and can be reset back to null.
 * Any remote error becomes an Error with an empty ApiErrorBody, so error details from the data
 * source are not passed on. A separate in-memory flag records whether the post-notification
 * permission has been shown.
 */
package ir.dorbenor.core.data.repository

import ir.dorbenor.core.data.datasource.profile.ProfileRemoteDataSource
import ir.dorbenor.core.data.mapper.ProfileResponseMapper
import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.Profile
import ir.dorbenor.core.domain.repository.ProfileRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import javax.inject.Inject

internal class ProfileRepositoryImpl @Inject constructor(
    private val profileRemoteDataSource: ProfileRemoteDataSource,
    private val mapper: ProfileResponseMapper,
    private val ioDispatcher: CoroutineDispatcher,
) : ProfileRepository {
    /**
     * Null means nothing fetched yet or cleared by resetProfileFlow; otherwise it holds the latest
     * fetch or update outcome.
     */
    private var _profileFlow = MutableStateFlow<DataResult<Profile>?>(value = null)

    /**
     * Kept only in memory, so it starts as false again whenever a new instance is created.
     */
    private var _isPostNotificationPermissionShown = false

    override suspend fun fetchProfile() {
        val result =
            when (val result = profileRemoteDataSource.fetchProfile()) {
                is DataResult.Error -> DataResult.Error(ApiErrorBody())
                is DataResult.Success -> DataResult.Success(value = mapper.mapToEntity(result.value))
            }
        // Being a state flow, only the latest value is kept, and an outcome equal to the current
        // one does not notify collectors again.
        _profileFlow.emit(value = result)
    }

    override fun getProfileFlow() = _profileFlow

    override fun isPostNotificationPermissionShown() = _isPostNotificationPermissionShown

    override suspend fun resetProfileFlow() {
        withContext(ioDispatcher) {
            _profileFlow.emit(value = null)
        }
    }

    override suspend fun setPostNotificationHasShown(hasShown: Boolean) {
        _isPostNotificationPermissionShown = hasShown
    }

    /**
     * Returns the mapped outcome to the caller and also pushes it to profile flow observers.
     */
    override suspend fun updateProfile(profile: Profile): DataResult<Profile> {
        val profileModelResult =
            when (
                val result =
                    profileRemoteDataSource.updateProfile(
                        model = profile.run { mapper.mapToModel(this) },
                    )
            ) {
                is DataResult.Error -> DataResult.Error(ApiErrorBody())
                is DataResult.Success -> DataResult.Success(value = mapper.mapToEntity(result.value))
            }
        // A failed update replaces any previously held profile in the flow with the Error.
        _profileFlow.emit(value = profileModelResult)
        return profileModelResult
    }
}
