/*
 * A jdeferred fail callback: when the bookings promise is rejected, onFail hands the
 * BookingsLoadError, together with the view model stored at construction, to the view model's
 * static onLoadFailed.
 */
package unnamed;

import org.jdeferred.FailCallback;

import nz.co.garlerex.android.movie.abc.appservice.models.BookingsLoadError;
import nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.ConcessionDeliveryModeSelectionViewModel;

/**
 * Hands a failed bookings load to the delivery mode screen.
 */
public final class LoadFailureHandler implements FailCallback<BookingsLoadError> {

    public final ConcessionDeliveryModeSelectionViewModel model;
    public final int kind;

    public LoadFailureHandler(ConcessionDeliveryModeSelectionViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void onFail(BookingsLoadError error) {
        ConcessionDeliveryModeSelectionViewModel.onLoadFailed(model, error);
    }
}
