/*
 * Contract of four observable flags from the app's own observables package, for the loading view,
 * the swipe layout's refreshing state, the list and the empty view, plus refresh.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.films

import nz.co.garlerex.android.movie.abc.observables.ObservableBoolean

/**
 * Visibility flags of a film list for data binding.
 */
interface FilmListDataBindingViewModel {
    val loadingViewVisible: ObservableBoolean
    val swipeLayoutRefreshing: ObservableBoolean
    val listIsVisible: ObservableBoolean
    val emptyViewVisible: ObservableBoolean

    fun refresh()
}
