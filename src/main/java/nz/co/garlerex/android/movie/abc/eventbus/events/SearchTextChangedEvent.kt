package nz.co.garlerex.android.movie.abc.eventbus.events

/**
 * Posted by the search manager whenever the text in the search view changes.
 */
data class SearchTextChangedEvent(val searchText: String?)
