package nz.co.garlerex.android.movie.abc.eventbus.events

/**
 * The cinema ids selected in the filter before and after the change.
 */
data class FilterCinemasChangedEvent(val oldCinemaIds: Set<String>?, val newCinemaIds: Set<String>?)
