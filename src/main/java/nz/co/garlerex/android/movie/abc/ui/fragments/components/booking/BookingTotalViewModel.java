/*
 * Turns a Booking into display strings for its totals (price, points, savings, booking fee and
 * tip) and exposes them to data binding through bindable getters. setBooking is the only method
 * that fills these fields: it recomputes them from the booking and then calls notifyChange, so
 * every bound view refreshes at once. Currency amounts are formatted with the cinema id taken from
 * the booking.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.appservice.FeeService;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TicketingSettings;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper;
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.BookingTip;
import nz.co.garlerex.android.movie.abc.utils.BookingUtils;

import com.google.inject.Inject;
import unnamed.StringChecks;

/**
 * View model for showing total values within a booking
 */
public class BookingTotalViewModel extends BaseObservable {

    /**
     * Null when the booking has no savings; getDescription treats null and empty alike.
     */
    private CharSequence savings;
    private CharSequence totalPrice;
    private CharSequence pointsDetails;
    private CharSequence totalPoints;
    private CharSequence bookingFee;
    private CharSequence tipPrice;
    /**
     * Kept in step with tipPrice: true exactly when setBooking has stored a formatted tip amount.
     */
    private boolean isTipPriceAvailable = false;
    private final NumberFormatHelper numberFormatHelper;
    private final CurrencyDisplayFormatter currencyDisplayFormatting;
    private final StringResources stringResources;
    private final FeeService feeService;
    private final TicketingSettings ticketingSettings;

    @Inject
    public BookingTotalViewModel(@NonNull final StringResources stringResources,
                                 @NonNull final NumberFormatHelper numberFormatHelper,
                                 @NonNull final CurrencyDisplayFormatter currencyFormatter,
                                 @NonNull final FeeService feeService,
                                 @NonNull final TicketingSettings ticketingSettings) {
        this.stringResources = stringResources;
        this.numberFormatHelper = numberFormatHelper;
        this.currencyDisplayFormatting = currencyFormatter;
        this.feeService = feeService;
        this.ticketingSettings = ticketingSettings;
    }

    /*
     * Clears place holder
     */
    private void reset() {
        pointsDetails = "";
        totalPrice = "";
        totalPoints = "";
    }

    @Bindable
    public CharSequence getBookingFee() {
        return bookingFee;
    }

    @Bindable
    public CharSequence getDescription() {
        // Builds a new builder on every call; it is empty when there are no savings and otherwise
        // holds only the savings text.
        SpannableStringBuilder desc = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(savings)) {
            desc.append(savings);
        }

        return desc;
    }

    @Bindable
    public CharSequence getPointsDetails() {
        return pointsDetails;
    }

    @Bindable
    public CharSequence getSavings() {
        return savings;
    }

    @Bindable
    public CharSequence getTipPrice() {
        return tipPrice;
    }

    @Bindable
    public CharSequence getTotalPoints() {
        return totalPoints;
    }

    @Bindable
    public CharSequence getTotalPrice() {
        return totalPrice;
    }

    @Bindable
    public boolean isTipPriceAvailable() {
        return isTipPriceAvailable;
    }

    public void setBooking(@NonNull final Booking booking, final boolean showPointsDetails) {
        // reset clears only points and total price. Savings and booking fee are always reassigned
        // below. Tip price and its flag are cleared below when the booking has no positive tip.
        reset();

        // A booking without a cinema object gives a null id, which is passed on to every currency
        // formatting call below.
        String cinemaId = booking.cinema != null ? booking.cinema.getId() : null;

        // Without a barcode only the redeemed points total can be set, and only when more than
        // zero; with a barcode only the points details are set. Whichever of the two is not set
        // keeps the empty value from reset.
        if (StringChecks.isEmpty(booking.barcode)) {
            if (booking.loyaltyPointsRedeemed > 0d) {
                String pointsFormatted = numberFormatHelper.formatPointsValue(booking.loyaltyPointsRedeemed);
                totalPoints = stringResources.getString(R.string.ticket_points_format, pointsFormatted);
            }

        } else {
            // With showPointsDetails false the details become an empty string rather than keeping
            // an earlier value.
            pointsDetails = showPointsDetails ? BookingUtils.INSTANCE.formatPointsDetails(booking, stringResources, numberFormatHelper) : "";
        }

        totalPrice = currencyDisplayFormatting.formatCurrency(cinemaId, booking.totalPurchaseValueCents);

        // For example, 250 cents of savings gives the savings label, a space, then 250 cents
        // formatted for the cinema; zero or a negative amount sets savings to null.
        if (booking.totalSavingsInCents > 0) {
            savings = stringResources.getString(R.string.ticket_selection_total_savings) + " " + currencyDisplayFormatting.formatCurrency(cinemaId, booking.totalSavingsInCents);
        } else {
            savings = null;
        }

        // The fee message needs both the ticketing setting and a positive fee, and it is looked up
        // with booking.cinemaId rather than the cinema object's id.
        if (ticketingSettings.applyBookingFeeToTicketPrice() && booking.bookingFeeCents > 0) {
            bookingFee = feeService.getFeeMessage(booking.cinemaId, booking.bookingFeeCents);
        } else {
            bookingFee = null;
        }

        BookingTip bookingTip = booking.bookingTip;
        // The tip amount is read as an int; a missing tip or an amount of zero or less clears both
        // tip fields.
        if (bookingTip != null && bookingTip.getAmountInCents().intValue() > 0) {
            isTipPriceAvailable = true;
            tipPrice = currencyDisplayFormatting.formatCurrency(cinemaId, booking.bookingTip.getAmountInCents().intValue());
        } else {
            isTipPriceAvailable = false;
            tipPrice = null;
        }

        // One notifyChange covers every bindable getter, so all fields must be set before this
        // line.
        notifyChange();
    }

}
