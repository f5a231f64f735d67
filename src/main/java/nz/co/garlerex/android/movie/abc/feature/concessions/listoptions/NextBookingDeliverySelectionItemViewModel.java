/*
 * Extends the delivery option with a booking item view model that displays the next booking. The
 * option's visibility and selectability are tied to whether such a booking exists, and setBooking
 * is where the screen hands the booking over.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.listoptions;

import nz.co.garlerex.android.movie.abc.feature.purchaselist.BookingItemContract;
import nz.co.garlerex.android.movie.abc.models.Booking;

/**
 * The option that delivers to the seat of the next booking. It shows that booking, and is only
 * offered once there is one.
 */
public class NextBookingDeliverySelectionItemViewModel extends DeliveryModeSelectionItemViewModel {

    private final BookingItemContract.ViewModel bookingItemViewModel;

    public NextBookingDeliverySelectionItemViewModel(int id, String mainTitle, String description, boolean descriptionVisible,
                                                     BookingItemContract.ViewModel bookingItemViewModel,
                                                     ConcessionDeliveryModeSelectionEvent event) {
        super(id, mainTitle, description, descriptionVisible, event);
        this.bookingItemViewModel = bookingItemViewModel;
    }

    public BookingItemContract.ViewModel getBookingItemViewModel() {
        return bookingItemViewModel;
    }

    /**
     * A null booking hides the option and makes it unselectable.
     */
    public void setBooking(Booking booking) {
        // On null nothing is rebound, so the item view model keeps whatever it last showed; the
        // option is hidden, so that content is not seen.
        if (booking != null) {
            bookingItemViewModel.bind(booking);
        }
        setVisibility(booking != null);
        setSelectable(booking != null);
    }
}
