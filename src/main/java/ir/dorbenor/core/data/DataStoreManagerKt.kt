/*
 * Provides a private Context extension holding one preferences DataStore stored under the
 * "userPrefs" name.
 */
package ir.dorbenor.core.data

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The SupervisorJob keeps one failed coroutine from cancelling the rest of the store's IO scope.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "userPrefs",
    scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
)
