/*
 * Immutable snapshot of the filter choices; every field is nullable, and changes are made with
 * copy.
 */
package nz.co.garlerex.android.movie.abc.feature.filter.models

import nz.co.garlerex.android.movie.abc.dataprovider.settings.FilmSortOrder

data class FilterDataModel(
    val selectedSiteGroupId: String?,
    val attributeShortNames:List<String>?,
    val selectedCinemaIds:List<String>?,
    val sortingType: FilmSortOrder?
)
