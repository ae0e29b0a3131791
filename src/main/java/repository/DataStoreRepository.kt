/*
 * Keeps the home screen's sort mode in a Preferences DataStore file named settings, storing the
 * enum's name as a string. observeSortType maps each stored snapshot to a SortMode, and
 * getSortType takes only the current one.
 */
package repository

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import sort.SortMode

/** The stored sort mode of the home screen; DEFAULT while none is stored. */
@Singleton
class DataStoreRepository @Inject constructor(@ApplicationContext context: Context) {

    private val dataStore = PreferenceDataStoreFactory.create {
        context.preferencesDataStoreFile("settings")
    }

    fun observeSortType(): Flow<SortMode> =
        dataStore.data.map { preferences ->
            preferences[SORT_TYPE]?.let { SortMode.valueOf(it) } ?: SortMode.DEFAULT
        }

    suspend fun getSortType(): SortMode = observeSortType().first()

    suspend fun setSortType(mode: SortMode) {
        dataStore.edit { it[SORT_TYPE] = mode.name }
    }

    private companion object {
        val SORT_TYPE = stringPreferencesKey("sort_type")
    }
}
