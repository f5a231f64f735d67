/*
 * Defines the delivery mode screen's view model: one item view model per option, plus the loading
 * and snackbar state, and the callback it notifies once an option is chosen. The existing-booking
 * item is a NextBookingDeliverySelectionItemViewModel so it can show that booking; the other two
 * options are plain items.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.listoptions;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import nz.co.garlerex.android.movie.abc.binding.snackbar.ObservableBindingSnackbar;
import nz.co.garlerex.android.movie.abc.models.Booking;

/**
 * The screen where the food and drink order picks how it is received: delivered to the seat of
 * the next booking, delivered without a booking, or picked up at the counter.
 */
public interface ConcessionDeliveryModeContract {

    interface ViewModel {
        NextBookingDeliverySelectionItemViewModel getExistingBookingViewModel();

        DeliveryModeSelectionItemViewModel getWithoutBookingViewModel();

        DeliveryModeSelectionItemViewModel getPickupCounterViewModel();

        ObservableBoolean getLoading();

        ObservableBindingSnackbar getSnackbar();

        /**
         * The booking the existing-booking option delivers to, or null when there is none.
         */
        Booking getNextLogicalBooking();

        boolean isSelected();

        /**
         * Loads the bookings and then picks the starting option.
         */
        void onStart();

        /**
         * The parameter is annotated NonNull, so a callback must be supplied rather than cleared
         * with null.
         */
        void setCallback(@NonNull Callback callback);
    }

    interface Callback {
        void onDeliveryModeSelected();
    }
}
