/*
 * Carries no amount; only its arrival reaches subscribers.
 */
package nz.co.garlerex.android.movie.abc.eventbus.events

class OrderTotalChangedEvent
