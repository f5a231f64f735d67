/*
 * Keeps the selected territory id under a single SharedPreferences key. Both reads return the
 * string under that key, and the Maybe completes empty when nothing is stored. Saving and clearing
 * write the change with apply.
 */
package nz.co.garlerex.android.movie.abc.feature.multiterritory

import android.content.SharedPreferences
import com.google.inject.Inject
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.internal.operators.maybe.MaybeJust

class TerritorySelectionStorageImpl @Inject constructor(private val sharedPreferences: SharedPreferences) :
        TerritorySelectionStorage {

    companion object {
        const val TERRITORY_SELECTION_KEY = "territory_selection_key"
    }

    private val readSelectedTerritory: MaybeSource<String>
        get() {
            return sharedPreferences.getString(TERRITORY_SELECTION_KEY, null)?.let {
                MaybeJust(it)
            } ?: Maybe.empty()
        }

    override val selectedTerritory: Maybe<String>
        get() = Maybe.defer { readSelectedTerritory }

    override val selectedTerritorySync: String?
        get() = sharedPreferences.getString(TERRITORY_SELECTION_KEY, null)

    override fun clear() {
        // Putting null removes the key, so later reads give an empty Maybe and a null sync value.
        sharedPreferences.edit().putString(TERRITORY_SELECTION_KEY, null).apply()
    }

    override fun saveTerritory(id: String) {
        sharedPreferences.edit().putString(TERRITORY_SELECTION_KEY, id).apply()
    }
}
