/*
 * Holds the profile in a state flow that is null before any result; fetchProfile fills it and
 * resetProfileFlow resets it. It also keeps a flag for the notification permission prompt.
 */
package ir.dorbenor.core.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.Profile
import kotlinx.coroutines.flow.StateFlow

interface ProfileRepository {
    fun getProfileFlow(): StateFlow<DataResult<Profile>?>
    fun isPostNotificationPermissionShown(): Boolean
    suspend fun updateProfile(profile: Profile): DataResult<Profile>
    suspend fun resetProfileFlow()
    suspend fun setPostNotificationHasShown(shown: Boolean)
    suspend fun fetchProfile()
}
