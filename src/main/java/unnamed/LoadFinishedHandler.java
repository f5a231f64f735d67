/*
 * A jdeferred always callback, run once the promise settles either way; it passes the state and
 * both outcomes, with the stored view model, to the static onLoadFinished.
 */
package unnamed;

import org.jdeferred.AlwaysCallback;
import org.jdeferred.Promise;

import nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.ConcessionDeliveryModeSelectionViewModel;
import nz.co.garlerex.android.movie.abc.models.Booking;

/**
 * Tells the delivery mode screen that the search for the next booking has settled, either way.
 */
public final class LoadFinishedHandler implements AlwaysCallback {

    public final ConcessionDeliveryModeSelectionViewModel model;
    public final int kind;

    public LoadFinishedHandler(ConcessionDeliveryModeSelectionViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void onAlways(Promise.State state, Object resolved, Object rejected) {
        // The casts need a resolved value that is a Booking or null and a rejection that is a
        // Throwable or null; anything else throws ClassCastException.
        ConcessionDeliveryModeSelectionViewModel.onLoadFinished(model, state, (Booking) resolved, (Throwable) rejected);
    }
}
