/*
 * Implements the profile data source by passing each ProfileApi call through
 * ApiRunner.invokeSuspended, which yields the DataResult. The class adds no mapping, caching or
 * state of its own.
 */
package ir.dorbenor.core.data.datasource.profile

import ir.dorbenor.core.data.model.ProfileModel
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import javax.inject.Inject

class ProfileRemoteDataSourceImpl @Inject constructor(
    var profileApi: ProfileApi,
    val apiRunner: ApiRunner,
) : ProfileRemoteDataSource {

    override suspend fun fetchProfile(): DataResult<ProfileModel> {
        return apiRunner.invokeSuspended {
            profileApi.fetchProfileData()
        }
    }

    override suspend fun updateProfile(model: ProfileModel): DataResult<ProfileModel> {
        // The model reaches the API unchanged, and the server's reply is what comes back inside
        // the DataResult.
        return apiRunner.invokeSuspended {
            profileApi.updateProfileData(model)
        }
    }

}
