/*
 * Clears all stored preferences for clearLocalData. Its invoke casts the repository's local data
 * source to DorbenorAppLocalDataSourceImpl, so any other implementation fails with
 * ClassCastException, then runs clearPrefs through ApiRunner.
 */
package ir.dorbenor.app.data.repository

import ir.dorbenor.app.data.datasource.dorbenorAppDataSource.DorbenorAppLocalDataSourceImpl
import kotlinx.coroutines.CoroutineScope

class DorbenorAppRepositoryImplClearLocalDataClosure2(
    private val repository: DorbenorAppRepositoryImpl,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        with(repository.dorbenorAppLocalDataSource as DorbenorAppLocalDataSourceImpl) {
            apiRunner.invokeSuspended {
                dataStore.clearPrefs()
            }
        }
}
