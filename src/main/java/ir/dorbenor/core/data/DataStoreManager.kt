/*
 * Wraps one preferences DataStore file, user_prefs, in a single manager: suspend store functions
 * write values through DataStore edits, and read properties turn the shared data flow into one
 * flow per key. Writes and reads meet only through the stored preferences, so a value written
 * under a key reaches every collector of the matching flow on its next emission. Most reads wrap
 * the value, or null when unset, in DataResult.Success, while the two boolean flows put a default
 * in its place. clearPrefs removes all keys at once, after which every read falls back to null or
 * its default.
 */
package ir.dorbenor.core.data

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import ir.dorbenor.core.domain.ApiErrorBody
import ir.dorbenor.core.domain.DataResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * The delegate yields one DataStore per process for this file name, so every DataStoreManager,
 * whatever Context built it, reads and writes the same store.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore("user_prefs")

/**
 * Exposes the user's stored preferences as flows and offers the write operations on them.
 */
class DataStoreManager(context: Context) {

    // Property initializers run top to bottom, so this must stay above the flows below, which read
    // userPrefs while the object is being built. It is public, so outside code can also edit the
    // same preferences directly.
    val userPrefs: DataStore<Preferences> = context.dataStore

    /**
     * Removes every stored preference.
     */
    suspend fun clearPrefs() {
        // edit runs the lambda as one atomic read-modify-write; afterwards isFirstLaunch reads
        // true, firstSuccessPayment reads false and every other flow emits Success(null).
        userPrefs.edit { mutablePreferences ->
            mutablePreferences.clear()
        }
    }

    /**
     * Stores whether this is the first launch of the application.
     *
     * @param isFirstLaunch True if it's the first launch, false otherwise.
     */
    suspend fun storeFirstLaunchStatus(isFirstLaunch: Boolean) {
        userPrefs.edit { preferences ->
            preferences[DataStoreKeys.USER_IS_FIRST_LAUNCH] = isFirstLaunch
        }
    }

    suspend fun storeUserAuthToken(token: String) {
        // The change is handed to a transform object built from the argument, and edit suspends
        // until DataStore has persisted what that transform returns.
        userPrefs.edit(StoreUserAuthTokenTransform(token))
    }

    suspend fun storeRefreshToken(refreshToken: String) {
        userPrefs.edit(StoreRefreshTokenTransform(refreshToken))
    }

    suspend fun storeCurrentCarId(id: Int) {
        userPrefs.edit(DataStoreManagerStoreCurrentCarId(id))
    }

    suspend fun storeHeaderImageUrl(url: String) {
        userPrefs.edit(DataStoreManagerStoreHeaderImageUrl(url))
    }

    suspend fun storeFcmToken(token: String) {
        userPrefs.edit(DataStoreManagerStoreFcmToken(token))
    }

    suspend fun storeFirstSuccessfulPayment(isFirstSuccessfulPayment: Boolean) {
        userPrefs.edit(DataStoreManagerStoreFirstSuccessfulPayment(isFirstSuccessfulPayment))
    }

    suspend fun storeLatestDrawerItems(json: String) {
        // The key goes in by its name string, LATEST_DRAWER_ITEMS, not as the typed key, so
        // latestDrawerItems only sees the value if the transform writes under exactly that name.
        userPrefs.edit(DataStoreManagerStoreLatestDrawerItems(DataStoreKeys.LATEST_DRAWER_ITEMS.name, json))
    }

    suspend fun storeAutoLoginLink(storeKey: String, link: String) {
        // storeKey picks the entry written; a link shows up in a flow below only when storeKey
        // equals the name of one of the three AUTO_LOGIN link keys.
        userPrefs.edit(DataStoreManagerStoreAutoLoginLink(storeKey, link))
    }

    suspend fun storeAutoLoginLinkCreatedTime(storeKey: String, createdTime: Long) {
        // Same selection rule as storeAutoLoginLink, but the matching reads use the Long keys
        // ending in CREATED_TIME.
        userPrefs.edit(DataStoreManagerStoreAutoLoginLinkCreatedTime(storeKey, createdTime))
    }

    // The name string identifies the stored entry and the key type fixes how it is read back, so
    // no name should be reused with a different type.
    private object DataStoreKeys {
        val USER_AUTH_TOKEN = stringPreferencesKey("USER_AUTH_TOKEN")
        val USER_CURRENT_CAR = intPreferencesKey("USER_CURRENT_CAR")
        val USER_IS_FIRST_LAUNCH = booleanPreferencesKey("USER_IS_FIRST_LAUNCH")
        val HEADER_IMAGE_URL = stringPreferencesKey("HEADER_IMAGE_URL")
        val FIRST_SUCCESS_PAYMENT = booleanPreferencesKey("FIRST_SUCCESS_PAYMENT")
        val FCM_TOKEN = stringPreferencesKey("FCM_TOKEN")
        val AUTO_LOGIN_ACTIVATE_DIRECT_DEBIT_PAYMENT_LINK =
            stringPreferencesKey("AUTO_LOGIN_ACTIVATE_DIRECT_DEBIT_PAYMENT_LINK")
        val AUTO_LOGIN_ACTIVATE_DIRECT_DEBIT_LINK = stringPreferencesKey("AUTO_LOGIN_ACTIVATE_DIRECT_DEBIT_LINK")
        val AUTO_LOGIN_EDIT_DIRECT_DEBIT_LINK = stringPreferencesKey("AUTO_LOGIN_EDIT_DIRECT_DEBIT_LINK")
        val AUTO_LOGIN_ACTIVATE_DIRECT_DEBIT_PAYMENT_LINK_CREATED_TIME =
            longPreferencesKey("AUTO_LOGIN_ACTIVATE_DIRECT_DEBIT_PAYMENT_LINK_CREATED_TIME")
        val AUTO_LOGIN_ACTIVATE_DIRECT_DEBIT_LINK_CREATED_TIME =
            longPreferencesKey("AUTO_LOGIN_ACTIVATE_DIRECT_DEBIT_LINK_CREATED_TIME")
        val AUTO_LOGIN_EDIT_DIRECT_DEBIT_LINK_CREATED_TIME =
            longPreferencesKey("AUTO_LOGIN_EDIT_DIRECT_DEBIT_LINK_CREATED_TIME")
        val LATEST_DRAWER_ITEMS = stringPreferencesKey("LATEST_DRAWER_ITEMS")
    }

    // data emits the whole Preferences snapshot whenever any key changes, so this flow re-emits
    // even when only another entry changed; an absent token gives Success(null).
    val userAuthToken: Flow<DataResult<String?>> = userPrefs
        .data
        .map { preferences ->
            DataResult.Success(preferences[DataStoreKeys.USER_AUTH_TOKEN])
        }.catch {
            ApiErrorBody("خطای حافظه")
        }

    val currentCarId: Flow<DataResult<Int?>> = userPrefs
        .data
        .map { preferences ->
            DataResult.Success(preferences[DataStoreKeys.USER_CURRENT_CAR])
        }.catch {
            ApiErrorBody("خطای حافظه")
        }

    // A missing key reads as true, e.g. on a fresh install or after clearPrefs, until an explicit
    // false is stored.
    val isFirstLaunch: Flow<Boolean> = userPrefs
        .data
        .map { preferences ->
            preferences[DataStoreKeys.USER_IS_FIRST_LAUNCH] ?: true
        }

    val headerImageUrl: Flow<DataResult<String?>> = userPrefs
        .data
        .map { preferences ->
            DataResult.Success(preferences[DataStoreKeys.HEADER_IMAGE_URL])
        }.catch {
            ApiErrorBody("خطای حافظه")
        }

    // A missing key reads as false, the opposite default to isFirstLaunch.
    val firstSuccessPayment: Flow<Boolean> = userPrefs
        .data
        .map { preferences ->
            preferences[DataStoreKeys.FIRST_SUCCESS_PAYMENT] ?: false
        }

    init {
        // The data flow is requested here but its result is not kept.
        userPrefs.data
    }

    // Success(null) until a value is stored under FCM_TOKEN.
    val fcmToken: Flow<DataResult<String?>> = userPrefs
        .data
        .map { preferences ->
            DataResult.Success(preferences[DataStoreKeys.FCM_TOKEN])
        }.catch {
            ApiErrorBody("خطای حافظه")
        }

    // Each of the three link flows reads one fixed key, so the value appears here only when the
    // key name passed to storeAutoLoginLink matches it.
    val autoLoginActivateDirectDebitPaymentLink: Flow<DataResult<String?>> = userPrefs
        .data
        .map { preferences ->
            DataResult.Success(preferences[DataStoreKeys.AUTO_LOGIN_ACTIVATE_DIRECT_DEBIT_PAYMENT_LINK])
        }.catch {
            ApiErrorBody("خطای حافظه")
        }

    val autoLoginActivateDirectDebitLink: Flow<DataResult<String?>> = userPrefs
        .data
        .map { preferences ->
            DataResult.Success(preferences[DataStoreKeys.AUTO_LOGIN_ACTIVATE_DIRECT_DEBIT_LINK])
        }.catch {
            ApiErrorBody("خطای حافظه")
        }

    val autoLoginEditDirectDebitLink: Flow<DataResult<String?>> = userPrefs
        .data
        .map { preferences ->
            DataResult.Success(preferences[DataStoreKeys.AUTO_LOGIN_EDIT_DIRECT_DEBIT_LINK])
        }.catch {
            ApiErrorBody("خطای حافظه")
        }

    // Created times are Long values, Success(null) while unset; each pairs with the link key
    // sharing its name prefix.
    val autoLoginActivateDirectDebitPaymentLinkCreatedTime: Flow<DataResult<Long?>> = userPrefs
        .data
        .map { preferences ->
            DataResult.Success(
                preferences[DataStoreKeys.AUTO_LOGIN_ACTIVATE_DIRECT_DEBIT_PAYMENT_LINK_CREATED_TIME]
            )
        }.catch {
            ApiErrorBody("خطای حافظه")
        }

    val autoLoginActivateDirectDebitLinkCreatedTime: Flow<DataResult<Long?>> = userPrefs
        .data
        .map { preferences ->
            DataResult.Success(
                preferences[DataStoreKeys.AUTO_LOGIN_ACTIVATE_DIRECT_DEBIT_LINK_CREATED_TIME]
            )
        }.catch {
            ApiErrorBody("خطای حافظه")
        }

    val autoLoginEditDirectDebitLinkCreatedTime: Flow<DataResult<Long?>> = userPrefs
        .data
        .map { preferences ->
            DataResult.Success(preferences[DataStoreKeys.AUTO_LOGIN_EDIT_DIRECT_DEBIT_LINK_CREATED_TIME])
        }.catch {
            ApiErrorBody("خطای حافظه")
        }

    // Holds raw JSON text; parsing is left to the collector, and null means nothing has been
    // stored yet.
    val latestDrawerItems: Flow<DataResult<String?>> = userPrefs
        .data
        .map { preferences ->
            DataResult.Success(preferences[DataStoreKeys.LATEST_DRAWER_ITEMS])
        }.catch {
            ApiErrorBody("خطای حافظه")
        }
}
