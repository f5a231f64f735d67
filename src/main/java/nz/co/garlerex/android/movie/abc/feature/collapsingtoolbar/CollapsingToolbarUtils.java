/*
 * Fills an ICollapsingToolbarManager for a film, a cinema or a booking by setting its overlay
 * view, title and landscape background image. Booking paths set a BookingInfo overlay first, and
 * then fill the image with isInfoOverlayPopulated true. Film and cinema paths pass false. Cinema
 * images are addressed by cinema id through CdnUrlHelper. Every path names a bundled drawable as
 * the thumbnail.
 */
package nz.co.garlerex.android.movie.abc.feature.collapsingtoolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.inject.Inject;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.appservice.CinemaService;
import nz.co.garlerex.android.movie.abc.feature.filmdetails.FilmCollapsingToolbarOverlayView;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.Cinema;
import nz.co.garlerex.android.movie.abc.models.Film;
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BookingInfoCollapsingToolbarOverlayView;

/**
 * Puts a film's or cinema's title and landscape image in the collapsing toolbar; for a booking it
 * also lays the booking's barcode and times over the image.
 */
public class CollapsingToolbarUtils implements ICollapsingToolbarUtils {

    private final CinemaService cinemaService;
    private final CdnUrlHelper cdnUrlHelper;

    @Inject
    public CollapsingToolbarUtils(CinemaService cinemaService, CdnUrlHelper cdnUrlHelper) {
        this.cinemaService = cinemaService;
        this.cdnUrlHelper = cdnUrlHelper;
    }

    @Override
    public void setupCollapsingToolbarWithFilm(@NonNull Film film, boolean showRatingView, @NonNull ICollapsingToolbarManager manager) {
        // the play icon of the film's trailer over its image
        manager.setOverlayView(new FilmCollapsingToolbarOverlayView(manager.getContext(), film));
        // False even though an overlay was just set; only the booking overlay counts as an info
        // overlay.
        populateFilm(film, manager, false);
        // The thumbs view is removed, not just skipped, so a manager that showed it for an earlier
        // page stops showing it.
        if (showRatingView) {
            manager.showThumbsUpDownView(film);
        } else {
            manager.removeThumbsUpDownView();
        }
    }

    @Override
    public void setupCollapsingToolbarWithCinema(@NonNull String cinemaId, @NonNull ICollapsingToolbarManager manager) {
        // A cinema not loaded yet leaves the toolbar as it is.
        Cinema cinema = cinemaService.getCinemaForIdSync(cinemaId);
        if (cinema != null) {
            populateCinema(cinema, manager, false);
        }
    }

    @Override
    public void setupCollapsingToolbarWithFilmAndSessionInfoWithBooking(@NonNull Film film, @NonNull ICollapsingToolbarManager manager, @NonNull Booking booking) {
        // Same order on every booking path: the overlay first, then title and image.
        setBookingOverlay(manager, booking);
        populateFilm(film, manager, true);
    }

    @Override
    public void setupCollapsingToolbarWithCinemaWithBooking(@Nullable Cinema cinema, @NonNull ICollapsingToolbarManager manager, @NonNull Booking booking) {
        setBookingOverlay(manager, booking);
        // A null cinema still gets the booking overlay but leaves title and image as they were.
        if (cinema != null) {
            populateCinema(cinema, manager, true);
        }
    }

    @Override
    public void setupCollapsingToolbarForConcessionWithBooking(@NonNull ICollapsingToolbarManager manager, @NonNull Booking booking) {
        setBookingOverlay(manager, booking);
        Cinema cinema = booking.getCinema();
        // A booking without a cinema sets a null title, which setTitle accepts.
        manager.setTitle(cinema != null ? cinema.getName() : null);
        // There is no image URL, so the concession drawable stands as the image. The overload
        // without a backup URL is used.
        manager.populateCollapsingToolbarBackgroundImage(null, R.drawable.concession_default_image_landscape, true);
    }

    private void populateFilm(@NonNull Film film, @NonNull ICollapsingToolbarManager manager, boolean isInfoOverlayPopulated) {
        manager.setTitle(film.getTitle());
        // The landscape poster URL goes first, with the fallback URL as backupUrl and the movie
        // drawable as the thumbnail.
        manager.populateCollapsingToolbarBackgroundImage(film.getLandscapePosterUrl(), film.getLandscapeFallbackUrl(),
                R.drawable.movie_default_image_landscape, isInfoOverlayPopulated);
    }

    private void populateCinema(@NonNull Cinema cinema, @NonNull ICollapsingToolbarManager manager, boolean isInfoOverlayPopulated) {
        manager.setTitle(cinema.getName());
        // The URL is built from the cinema id alone, so a URL exists even for a cinema with no
        // image data loaded.
        manager.populateCollapsingToolbarBackgroundImage(cdnUrlHelper.createUrlForLandscapeCinemaImage(cinema.getId()).toString(),
                R.drawable.cinema_default_image, isInfoOverlayPopulated);
    }

    private static void setBookingOverlay(@NonNull ICollapsingToolbarManager manager, @NonNull Booking booking) {
        // The overlay is attached before setupView runs, so setupView receives a manager that
        // already holds it.
        BookingInfoCollapsingToolbarOverlayView overlayView = new BookingInfoCollapsingToolbarOverlayView(manager.getContext());
        manager.setOverlayView(overlayView);
        overlayView.setupView(booking, manager);
    }
}
