package nz.co.garlerex.android.movie.abc.eventbus.events

import nz.co.garlerex.android.movie.abc.models.Booking

/**
 * Posted when the stored bookings changed; source is the object that changed them.
 */
class BookingStoreUpdatedEvent(val source: Any, val bookings: List<Booking>?)
