/*
 * Contract for the cinema picker's view model: observable fields carry loading, empty, selection
 * and header state to data binding, cinemasToDisplay holds CinemaPickerItemModel rows, and cinemas
 * are identified by String ids in checkedIds and selectionChanged. selectionChanged accepts any
 * Collection of ids, while checkedIds exposes them as an ObservableList.
 */
package nz.co.garlerex.android.movie.abc.feature.filter.cinemas.popup

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import nz.co.garlerex.android.movie.abc.binding.snackbar.ObservableBindingSnackbar

/**
 * The cinema picker: the cinemas to choose from, grouped under favourites and the others, and the
 * member's choice.
 */
interface ICinemaPickerViewModel {
    val loading: ObservableBoolean
    val empty: ObservableBoolean
    val retryMessage: ObservableBindingSnackbar
    val anyCinemasSelected: ObservableBoolean
    val shouldShowSectionHeaders: ObservableBoolean
    val cinemasToDisplay: ObservableList<CinemaPickerItemModel>
    val checkedIds: ObservableList<String>
    val favouritesHeaderText: ObservableField<String>
    val othersHeaderText: ObservableField<String>

    fun retry()

    fun selectionChanged(checkedIds: Collection<String>)

    fun clearSelection()

    fun start()

    fun stop()

    fun updateSearchQuery(query: String)
}
