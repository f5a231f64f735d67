/*
 * Five entry points, one for each kind of page, each filling a manager the caller supplies. Only
 * the cinema path without a booking takes an id instead of a model. Only the cinema path with a
 * booking accepts a null cinema. The three booking paths also take the Booking.
 */
package nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.Cinema;
import nz.co.garlerex.android.movie.abc.models.Film;

/**
 * Fills the collapsing toolbar for a film, a cinema or a booking.
 */
public interface ICollapsingToolbarUtils {
    void setupCollapsingToolbarWithFilm(@NonNull Film film, boolean showRatingView, @NonNull ICollapsingToolbarManager manager);

    void setupCollapsingToolbarWithCinema(@NonNull String cinemaId, @NonNull ICollapsingToolbarManager manager);

    void setupCollapsingToolbarWithFilmAndSessionInfoWithBooking(@NonNull Film film, @NonNull ICollapsingToolbarManager manager, @NonNull Booking booking);

    void setupCollapsingToolbarWithCinemaWithBooking(@Nullable Cinema cinema, @NonNull ICollapsingToolbarManager manager, @NonNull Booking booking);

    void setupCollapsingToolbarForConcessionWithBooking(@NonNull ICollapsingToolbarManager manager, @NonNull Booking booking);
}
