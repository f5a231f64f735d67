package nz.co.garlerex.android.movie.abc.ui.fragments.components.films

import io.reactivex.Observable as LoyaltyDataObservable

interface FilmListViewModel {

    val navigation: LoyaltyDataObservable<FilmListNavigation>
    val error: LoyaltyDataObservable<String>
    val refreshing: LoyaltyDataObservable<Boolean>
    val isEmpty: LoyaltyDataObservable<Boolean>
    val isLoading: LoyaltyDataObservable<Boolean>
    val films: LoyaltyDataObservable<List<FilmListDataModel>>

    fun initialize()

    fun refresh()

    /**
     * Takes the display model, so the implementation maps it back by filmId.
     */
    fun filmSelected(filmDataModel: FilmListDataModel)
    fun searchTextEntered(text: String)
}
