/*
 * Both methods take two non-null bookings and report through their boolean result. `tryCopySeats`
 * adds an `overwrite` flag that decides whether seats already present may be replaced.
 */
package nz.co.garlerex.android.movie.abc.appservice;

import androidx.annotation.NonNull;

import nz.co.garlerex.android.movie.abc.models.Booking;

/**
 * Copies what one copy of a booking knows and the other lacks.
 */
public interface IBookingManipulationService {

    boolean tryCopyMissingInfo(@NonNull Booking booking, @NonNull Booking otherBooking);

    boolean tryCopySeats(@NonNull Booking booking, @NonNull Booking otherBooking, boolean overwrite);
}
