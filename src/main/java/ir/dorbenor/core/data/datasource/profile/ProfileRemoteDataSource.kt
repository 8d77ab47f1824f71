/*
 * Contract for reading and updating the profile remotely; each call returns its ProfileModel
 * wrapped in a DataResult.
 */
package ir.dorbenor.core.data.datasource.profile

import ir.dorbenor.core.data.model.ProfileModel
import ir.dorbenor.core.domain.DataResult

interface ProfileRemoteDataSource {
    suspend fun fetchProfile(): DataResult<ProfileModel>
    suspend fun updateProfile(model: ProfileModel): DataResult<ProfileModel>
}
