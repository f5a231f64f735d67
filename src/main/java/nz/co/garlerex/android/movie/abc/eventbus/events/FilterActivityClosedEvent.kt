/*
 * Reports which filter settings changed when the filter screen closed.
 */
package nz.co.garlerex.android.movie.abc.eventbus.events

data class FilterActivityClosedEvent(
    val cinemaOrSiteGroupChanged: Boolean,
    val attributeFilterChanged: Boolean,
    val filmSortingChanged: Boolean)
