/*
 * Being a data class, two events with the same state are equal.
 */
package nz.co.garlerex.android.movie.abc.eventbus.events

/**
 * ACTIVE while at least one network request is running, QUIET when none is.
 */
data class NetworkStateChangeEvent(val state: NetworkState) {
    enum class NetworkState {
        ACTIVE,
        QUIET
    }
}
