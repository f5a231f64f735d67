package nz.co.garlerex.android.movie.abc.feature.homepage

import io.reactivex.Observable

/**
 * The view observes these streams and sends user actions through the methods.
 */
interface WatchNowCinemaPickerViewModel {
    fun initialize()
    fun onCinemaClicked(cinema: CinemaPickerViewData)
    fun setSearchQuery(query: String)
    
    // When set, this is the collection of groups of cinemas to display
    val siteGroupsView: Observable<List<CinemaPickerSiteGroupViewData>>
    
    val isLoading: Observable<Boolean>
    /**
     * A null value means no error message is shown.
     */
    val error: Observable<String?>
    
    // When set, this indicates the view should dismiss itself.
    val dismissEvent: Observable<Unit>
}
