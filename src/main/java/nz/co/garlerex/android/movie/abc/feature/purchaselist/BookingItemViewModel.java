/*
 * Turns a Booking into display strings for one row of a purchase list and exposes them to data
 * binding through getters. bind is the entry point: a ticket booking (type 1) fills every field
 * through bindBookingTicket, a null booking clears them through reset, and any other type throws.
 * When bind does not throw, notifyChange then makes bound views re-read the getters. Getters only
 * return the values cached by the last bind. Clicks go through bookingClicked to a weakly held
 * callback, which receives the booking stored by the last bind.
 */
package nz.co.garlerex.android.movie.abc.feature.purchaselist;

import androidx.databinding.BaseObservable;

import com.google.inject.Inject;

import java.lang.ref.WeakReference;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.appservice.IDateFormatProvider;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper;
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter;
import nz.co.garlerex.android.movie.abc.formatting.TicketDisplayFormatting;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.Cinema;
import nz.co.garlerex.android.movie.abc.models.Film;
import nz.co.garlerex.android.movie.abc.models.Session;
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl;
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper;

public class BookingItemViewModel extends BaseObservable
    implements BookingItemContract.ViewModel {

    /**
     * Rating image location built from censorRating; reset clears it to null along with the other
     * derived fields.
     */
    private CdnUrl censorRatingCdnUrl;

    /**
     * Booking from the most recent bind, handed back to the callback on click; it is null after
     * bind(null).
     */
    private Booking booking;
    private String title;

    private String imageUrl;
    private String fallBackImageUrl;
    private String censorRating;

    private String cinemaName;
    private String dateAndTime;
    private String quantity;
    private String price;
    private String loyaltyPoints;

    /**
     * Held weakly so this view model does not keep the callback's owner alive; once that owner is
     * collected, clicks are dropped.
     */
    private WeakReference<BookingItemContract.Callback> callbackRef;

    private final IDateFormatProvider dateFormatProvider;
    private final CurrencyDisplayFormatter currencyDisplayFormatting;
    private final StringResources stringResources;
    private final NumberFormatHelper numberFormatHelper;
    private final CdnUrlHelper cdnUrlFactory;

    @Inject
    public BookingItemViewModel(
        IDateFormatProvider dateFormatProvider,
        CurrencyDisplayFormatter currencyDisplayFormatting,
        StringResources stringResources,
        NumberFormatHelper numberFormatHelper,
        CdnUrlHelper cdnUrlFactory) {

        this.dateFormatProvider = dateFormatProvider;
        this.currencyDisplayFormatting = currencyDisplayFormatting;
        this.stringResources = stringResources;
        this.numberFormatHelper = numberFormatHelper;
        this.cdnUrlFactory = cdnUrlFactory;
    }

    /**
     * Fills every display field from the booking's session and is called only from bind with a
     * non-null booking. A missing film gives an empty id, title and rating. A missing cinema gives
     * a null name and passes a null cinema id to currency formatting.
     */
    private void bindBookingTicket() {
        final Session session = booking.getSession("");
        final Film film = session.getFilm();
        final Cinema cinema = session.getCinema();
        final double ticketLoyaltyPoints = session.getTicketLoyaltyPoints();

        final String filmId = (film != null) ? film.getId() : "";
        final String title = (film != null) ? film.getTitle() : "";
        final String rating = (film != null) ? film.getRating() : "";

        // Both image URLs ask for the same 800x450 landscape size; the second call differs only in
        // its true flag and becomes the value of getFallbackImageUrl.
        final CdnUrl filmImageUrl = cdnUrlFactory.createUrlForLandscapeFilmImage(filmId, false)
            .setSize(800, 450);
        final CdnUrl filmFallbackImageUrl = cdnUrlFactory.createUrlForLandscapeFilmImage(filmId, true)
            .setSize(800, 450);

        this.imageUrl = filmImageUrl.toString();
        this.fallBackImageUrl = filmFallbackImageUrl.toString();
        this.title = title;
        this.censorRating = rating;
        // Built from the field set just above, so a booking with no film passes an empty rating
        // here.
        this.censorRatingCdnUrl = cdnUrlFactory.createUrlForRatingImage(censorRating);

        this.cinemaName = (cinema == null) ? null : cinema.getName();
        this.dateAndTime = dateFormatProvider.mediumDateAndTime(session.getShowtime());

        String cinemaId = cinema == null ? null : cinema.getId();
        // The price is the booking's total in cents, formatted for the session's cinema; with no
        // cinema the id passed is null.
        this.price = currencyDisplayFormatting.formatCurrency(cinemaId, booking.totalPurchaseValueCents);

        // Points text is produced only for a positive value: 12.0 points are formatted into
        // ticket_points_format, while 0 or a negative value leaves loyaltyPoints null.
        this.loyaltyPoints = (ticketLoyaltyPoints > 0)
            ? stringResources.getString(
            R.string.ticket_points_format, numberFormatHelper.formatPointsValue(ticketLoyaltyPoints))
            : null;

        // Quantity is the session's ticket list turned into one display string, not a bare count.
        this.quantity = TicketDisplayFormatting.getTicketListForDisplay(stringResources, session.getTickets());
    }

    /**
     * Clears every derived display field so a view bound to a null booking shows nothing left over
     * from an earlier booking; the callback is kept.
     */
    private void reset() {
        this.imageUrl = null;
        this.fallBackImageUrl = null;
        this.title = null;
        this.censorRating = null;
        this.censorRatingCdnUrl = null;

        this.cinemaName = null;
        this.dateAndTime = null;
        this.price = null;
        this.loyaltyPoints = null;
        this.quantity = null;
    }

    /**
     * The booking is stored before the type check, so an unsupported type is kept in this.booking
     * when the exception is thrown, while the display fields from the previous bind stay
     * unchanged.
     */
    @Override
    public void bind(Booking booking) {
        this.booking = booking;

        if (booking != null) {
            final int bookingType = booking.getType();

            switch (bookingType) {
                // only ticket bookings are supported
                case 1:
                    bindBookingTicket();
                    break;

                default:
                    throw new IllegalArgumentException("Unsupported booking type: " + bookingType);
            }
        } else {
            reset();
        }

        // Reached only when no exception was thrown; a single notifyChange covers all properties,
        // since any of them may have changed.
        notifyChange();
    }

    @Override
    public void setCallback(BookingItemContract.Callback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void bookingClicked() {
        // The callback is null before setCallback is called and again after its referent is
        // collected; in both cases the click is ignored.
        BookingItemContract.Callback callback = (callbackRef == null) ? null : callbackRef.get();
        if (callback != null) {
            callback.onBookingClicked(booking);
        }
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getFallbackImageUrl() {
        return fallBackImageUrl;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getCensorRating() {
        return censorRating;
    }

    @Override
    public CdnUrl getCensorRatingCdnUrl() {
        return censorRatingCdnUrl;
    }

    @Override
    public String getCinemaName() {
        return cinemaName;
    }

    @Override
    public String getDateAndTime() {
        return dateAndTime;
    }

    @Override
    public String getQuantity() {
        return quantity;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public String getLoyaltyPoints() {
        return loyaltyPoints;
    }
}
