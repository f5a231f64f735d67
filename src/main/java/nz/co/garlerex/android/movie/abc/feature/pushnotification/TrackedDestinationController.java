/*
 * Every entry point takes a TrackingSource besides its target, so each navigation can be
 * attributed to its source. Targets are named by a booking or message id, a share code, an hoCode
 * or a url, and the movie list needs no target at all.
 */
package nz.co.garlerex.android.movie.abc.feature.pushnotification;

/**
 * Opens the screen a push message or link points at, and records where the user came from.
 */
public interface TrackedDestinationController {
    void showBookingDetails(String vistaBookingId, TrackingSource trackingSource);

    void showLoyaltyMessageDetails(String loyaltyMessageId, TrackingSource trackingSource);

    void showLoyaltyMessageDetails(String messageId, TrackingSource trackingSource, boolean isRestored);

    void showMovieDetails(String hoCode, TrackingSource trackingSource);

    void showMovieList(TrackingSource trackingSource);

    void showRecognitionDetails(String shareCode, TrackingSource trackingSource);

    void showUrlContent(String url, TrackingSource trackingSource);
}
