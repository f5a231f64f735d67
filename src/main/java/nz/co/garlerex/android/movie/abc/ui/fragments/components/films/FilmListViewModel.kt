/*
 * Defines a film list screen's contract: state flows out as RxJava Observables, while initialize,
 * refresh, film selection and search text flow in as method calls.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.films

import io.reactivex.Observable

interface FilmListViewModel {

    val navigation: Observable<FilmListNavigation>
    val error: Observable<String>
    val refreshing: Observable<Boolean>
    val isEmpty: Observable<Boolean>
    val isLoading: Observable<Boolean>
    val films: Observable<List<FilmListDataModel>>

    fun initialize()

    fun refresh()

    fun filmSelected(filmDataModel: FilmListDataModel)
    fun searchTextEntered(text: String)
}
