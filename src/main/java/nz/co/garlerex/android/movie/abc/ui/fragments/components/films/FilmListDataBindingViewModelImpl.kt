/*
 * Holds the data-binding flags for a film list, starting with the loading view shown and
 * everything else hidden, and passes refresh requests to the wrapped FilmListViewModel.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.films

import nz.co.garlerex.android.movie.abc.observables.ObservableBoolean

open class FilmListDataBindingViewModelImpl(
        private val filmListViewModel: FilmListViewModel
) : FilmListDataBindingViewModel {
    
    override val loadingViewVisible = ObservableBoolean(true)
    override val swipeLayoutRefreshing = ObservableBoolean(false)
    override val listIsVisible = ObservableBoolean(false)
    override val emptyViewVisible = ObservableBoolean(false)

    override fun refresh() {
        filmListViewModel.refresh()
    }
}
