/*
 * Persists filter choices in SharedPreferences and mirrors the latest FilterDataModel in a
 * BehaviorSubject. Each setter writes its own key, merges the value into the current model and
 * passes that to saveFilter, which rewrites the stored keys and emits. Property getters read
 * SharedPreferences, while the stream starts from the values stored at construction.
 */
package nz.co.garlerex.android.movie.abc.feature.filter.repositories

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.dataprovider.settings.FilmSortOrder
import nz.co.garlerex.android.movie.abc.feature.filter.models.FilterDataModel
import io.reactivex.subjects.BehaviorSubject

private const val PREF_PREFERRED_FILM_SORT_ORDER = "vista_preferredFilmSortOrder"
private const val PREF_PREFERRED_EXPERIENCES = "vista_preferredExperiences"
private const val PREF_PREFERRED_CINEMAS = "vista_preferredCinemas"
private const val PREF_SITE_GROUP = "vista_siteGroup"

class FilterStorageImpl @Inject constructor(
        private val sharedPrefs: SharedPreferences
) : FilterStorage {

    /**
     * Must stay above defaultFilterDataModel: initializers run in order, and building the default
     * calls the list getters, which use gson.
     */
    private val gson = Gson()

    private val defaultFilterDataModel =
        FilterDataModel(
                selectedSiteGroupId = siteGroupId,
                attributeShortNames = preferredAttributes,
                selectedCinemaIds = preferredCinemaIds,
                sortingType = filmSortOrder
        )

    /**
     * Subscribers get the latest model at once, starting with the one read from preferences at
     * construction.
     */
    override val filter: BehaviorSubject<FilterDataModel> = BehaviorSubject.createDefault(defaultFilterDataModel)

    /**
     * Setters copy from this model, so each change keeps the other fields as last emitted rather
     * than re-reading preferences.
     */
    private val filterDataModel: FilterDataModel
        get() = filter.value ?: defaultFilterDataModel

    override var filmSortOrder: FilmSortOrder?
        get() = sharedPrefs.getString(PREF_PREFERRED_FILM_SORT_ORDER, null)?.let { FilmSortOrder.parse(it, null) }
        set(value) {
            sharedPrefs.edit().putString(PREF_PREFERRED_FILM_SORT_ORDER, value?.toString()).apply()
            saveFilter(filterDataModel.copy(sortingType = value))
        }


    override var preferredAttributes: List<String>
        get() {
            val type = object : TypeToken<List<String>>() {}.type
            // A missing key yields an empty list instead of null.
            val json = sharedPrefs.getString(PREF_PREFERRED_EXPERIENCES, "[]")
            return gson.fromJson(json, type)
        }
        set(value) {
            sharedPrefs.edit().putString(PREF_PREFERRED_EXPERIENCES, gson.toJson(value)).apply()
            saveFilter(filterDataModel.copy(attributeShortNames = value))
        }

    override var preferredCinemaIds: List<String>
        get() {
            return gson.fromJson(sharedPrefs.getString(PREF_PREFERRED_CINEMAS, "[]"), object : TypeToken<List<String>>() {}.type)
        }
        set(value) {
            sharedPrefs.edit().putString(PREF_PREFERRED_CINEMAS, gson.toJson(value)).apply()
            saveFilter(filterDataModel.copy(selectedCinemaIds = value))
        }

    override var siteGroupId: String?
        get() = sharedPrefs.getString(PREF_SITE_GROUP, null)
        set(value) {
            sharedPrefs.edit().putString(PREF_SITE_GROUP, value).apply()
            saveFilter(filterDataModel.copy(selectedSiteGroupId = value))
        }


    /**
     * Each assignment goes through its setter, so clearing emits four models in turn, the last
     * with every field reset.
     */
    override fun clear() {
        siteGroupId = ""
        preferredAttributes = emptyList()
        preferredCinemaIds = emptyList()
        filmSortOrder = null
    }

    override fun saveFilter(filterDataModel: FilterDataModel){
        sharedPrefs.edit().putString(PREF_PREFERRED_EXPERIENCES, gson.toJson(filterDataModel.attributeShortNames)).apply()
        sharedPrefs.edit().putString(PREF_SITE_GROUP, filterDataModel.selectedSiteGroupId).apply()
        sharedPrefs.edit().putString(PREF_PREFERRED_CINEMAS, gson.toJson(filterDataModel.selectedCinemaIds)).apply()
        // A null sort order leaves the stored value in place; only the filmSortOrder setter, whose
        // putString with null removes the key, clears it.
        filterDataModel.sortingType?.let {
            sharedPrefs.edit().putString(PREF_PREFERRED_FILM_SORT_ORDER, it.toString()).apply()
        }

        // Emits after the edits are applied, so a subscriber reading preferences sees the new
        // values in memory.
        filter.onNext(filterDataModel)
    }

}
