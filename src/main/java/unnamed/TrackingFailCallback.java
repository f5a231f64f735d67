/*
 * A jdeferred failure handler that forwards a rejected promise's value to
 * TrackedDestinationControllerImpl.onBookingDetailsFailed. It passes along the controller,
 * tracking source and key captured at construction. This lets the static handler tell which
 * tracked destination failed to load its bookings.
 */
package unnamed;

import nz.co.garlerex.android.movie.abc.appservice.models.BookingsLoadError;
import nz.co.garlerex.android.movie.abc.feature.pushnotification.TrackedDestinationControllerImpl;
import nz.co.garlerex.android.movie.abc.feature.pushnotification.TrackingSource;

import org.jdeferred.FailCallback;

public final class TrackingFailCallback implements FailCallback {

    public final String trackingKey;

    public final TrackingSource trackingSource;

    public final TrackedDestinationControllerImpl controller;

    public TrackingFailCallback(final TrackedDestinationControllerImpl controller,
                                final String trackingKey,
                                final TrackingSource trackingSource) {
        this.controller = controller;
        this.trackingSource = trackingSource;
        this.trackingKey = trackingKey;
    }

    @Override
    public void onFail(final Object result) {
        // The rejection value is cast to BookingsLoadError. Any other non-null type throws
        // ClassCastException here, while null passes through to the handler.
        TrackedDestinationControllerImpl.onBookingDetailsFailed(controller, trackingSource, trackingKey, (BookingsLoadError) result);
    }
}
