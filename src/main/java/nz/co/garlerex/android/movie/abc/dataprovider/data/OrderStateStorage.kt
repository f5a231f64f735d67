/*
 * Every property and setter is nullable, so each value can be cleared alone, and an empty storage
 * answers null throughout.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.data

import nz.co.garlerex.android.movie.abc.statemachine.StateMachineFlowType

/**
 * Keeps the order's film, cinema, sessions and flow, so the order can be restored after the app
 * was stopped.
 */
interface OrderStateStorage {
    /**
     * Read-only properties with explicit setter functions, rather than var properties.
     */
    val filmId: String?
    val cinemaId: String?
    val indexingSessionId: String?
    val ticketingSessionId: String?
    val stateMachineFlowType: StateMachineFlowType?

    fun setFilmId(filmId: String?)

    fun setCinemaId(cinemaId: String?)

    fun setIndexingSessionId(indexingSessionId: String?)

    fun setTicketingSessionId(ticketingSessionId: String?)

    fun setStateMachineFlowType(flowType: StateMachineFlowType?)

    fun clear()
}
