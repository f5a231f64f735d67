/*
 * A read-only view of the ticket order rules, with getters and no setters.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings;

/**
 * The rules of ticket orders and of the bookings they make.
 */
public interface TicketingSettings {

    /**
     * This is a plain int; the interface sets no range, so zero or negative values pass through.
     */
    int getMaxTicketsAllowed();

    /** True when the booking fee is shown as part of each ticket's price. */
    boolean applyBookingFeeToTicketPrice();

    EmailField getEmailFieldRequired();

    boolean isCustomerPhoneUsed();

    boolean getZipCodeRequired();

    String getBookingIdentifier();

    boolean isStartMyOrderEnabled();

    boolean shouldUpdateUpcomingBooking();

    boolean shouldDisableRememberThirdPartyTicketCardNumbers();
}
