/*
 * The row's getters return display-ready strings, and the Callback receives the whole Booking, so
 * the list owner need not track positions.
 */
package nz.co.garlerex.android.movie.abc.feature.purchaselist;

import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl;

/**
 * One booking row of a purchase list, and who is told when it is tapped.
 */
public interface BookingItemContract {

    interface ViewModel {
        void bind(Booking booking);

        /**
         * The callback is set apart from bind, so one callback can serve a row across rebinds.
         */
        void setCallback(Callback callback);

        void bookingClicked();

        String getImageUrl();

        String getFallbackImageUrl();

        String getTitle();

        String getCensorRating();

        CdnUrl getCensorRatingCdnUrl();

        String getCinemaName();

        String getDateAndTime();

        String getQuantity();

        String getPrice();

        String getLoyaltyPoints();
    }

    interface Callback {
        void onBookingClicked(Booking booking);
    }
}
