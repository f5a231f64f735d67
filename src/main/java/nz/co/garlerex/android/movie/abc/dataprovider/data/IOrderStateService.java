package nz.co.garlerex.android.movie.abc.dataprovider.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.garlerex.android.movie.abc.feature.order.Order;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.BookingTagInfo;
import nz.co.garlerex.android.movie.abc.models.Cinema;
import nz.co.garlerex.android.movie.abc.models.Film;
import nz.co.garlerex.android.movie.abc.models.Session;

import io.reactivex.Completable;
import unnamed.OrderResponse;

/**
 * Reset methods set up OrderState for a given purchase flow before that flow starts.
 */
public interface IOrderStateService {
    void reset();

    void resetAndCancelOrder();

    void resetOrderStateForFilmsFirstPurchaseFlow(Film selectedFilm);

    void resetOrderStateForCinemasFirstPurchaseFlow(Cinema selectedCinema);

    /**
     * Resets the OrderState for a food order.
     *
     * @param selectedCinema cinema for the food order.
     */
    void resetOrderStateForFoodPurchaseFlow(@NonNull Cinema selectedCinema);

    /**
     * Resets the OrderState to properly setup the order state for adding food to an existing movie booking.
     */
    void resetOrderStateForFoodPurchaseFlowExistingBooking(Booking booking);

    /**
     * Reset OrderState to setup properly for doing pick up of an existing booking.
     *
     * @param cinema The cinema the booking is at.
     */
    void resetOrderStateForFoodPurchaseFlowPickUp(Cinema cinema);

    /**
     * Reset OrderState to setup properly for doing pick up of a food order from a booking.
     *
     * @param cinema        The cinema the booking is at.
     * @param bookingId     The bookingId of the order.
     * @param sessionToLoad The session of the movie booking to load into OrderState
     */
    void resetOrderStateForFoodPurchaseFlowPickUpFromBooking(Cinema cinema, String bookingId,
            @Nullable Session sessionToLoad);

    /**
     * Reports whether a deal voucher matching this code and number is already on the order.
     */
    boolean isDealVoucherApplied(String code, String number);

    /**
     * Sets up the order state based on the booking tag passed in.
     *
     * @param session The session to load tickets into.
     */
    void setupOrderStateFromTag(BookingTagInfo bookingTagInfo, Session session, Boolean showSnackBarError);

    /**
     * Completes once concessions from the order response have been applied to the order state.
     */
    Completable updateConcessionsFromOrderState(OrderResponse orderResponse);

    /**
     * Completes once the order state reflects the given order.
     */
    Completable updateOrderState(Order order);

    boolean areTermsAndConditionsAccepted();

    /**
     * Passing false records that the terms are not accepted.
     */
    void acceptTermsAndConditions(boolean accept);
}
