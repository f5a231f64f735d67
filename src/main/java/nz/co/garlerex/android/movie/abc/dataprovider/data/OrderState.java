/*
 * Declares one mutable order: setters record each choice, observables announce ticket changes,
 * resets and OCBC payment progress, and the total getters report the sums. saveState keeps a copy
 * that restoreState puts back once, while createNewOrder, reset and populateCustomerDetails start
 * or refill the order. Money is held as whole cents in int or long, and loyalty points as float or
 * double.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Unit;

import nz.co.garlerex.android.movie.abc.dataprovider.settings.UserSettings;
import nz.co.garlerex.android.movie.abc.feature.concessions.SelectedConcessions;
import nz.co.garlerex.android.movie.abc.feature.order.OrderDealVoucher;
import nz.co.garlerex.android.movie.abc.feature.ticketlist.Ticket;
import nz.co.garlerex.android.movie.abc.models.BookingTagInfo;
import nz.co.garlerex.android.movie.abc.models.Customer;
import nz.co.garlerex.android.movie.abc.models.InSeatDeliveryFee;
import nz.co.garlerex.android.movie.abc.models.Seat;
import nz.co.garlerex.android.movie.abc.models.SelectedSeats;
import nz.co.garlerex.android.movie.abc.models.Session;
import nz.co.garlerex.android.movie.abc.purchaseflow.ISavedPurchaseFlowStateProvider;
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineFlowType;

import org.joda.time.DateTime;

/**
 * The order being put together: the session, tickets, seats, concessions, customer details and
 * totals, from the first choice to the payment.
 */
public interface OrderState {

    /**
     * Told whenever the selected tickets change.
     */
    interface TicketChangeListener {
        /**
         * Takes no arguments, so a listener reads the new tickets back through getSelectedTickets.
         */
        void onTicketChange();
    }

    /** Puts back the order saved by saveState, then clears the saved copy. */
    void restoreState();

    /**
     * Must run before restoreState, since a restore uses and then drops the saved copy.
     */
    void saveState();

    OrderState createNewOrder(boolean isLoggedIn);

    void reset(boolean isCustomerLoggedIn);

    void setLoggedIn(boolean isLoggedIn);

    /**
     * Returns a non-null OrderState, so a new order can be built and filled in one expression.
     */
    @NonNull
    OrderState populateCustomerDetails(@NonNull UserSettings userSettingsStorage);

    /**
     * Emits Unit, so subscribers learn only that a reset happened, not what changed.
     */
    Observable<Unit> getOrderStateReset();

    String getTag();

    String getOrderId();

    void setOrderId(String orderId);

    boolean isOrderInProgress();

    boolean isOrderInProgressAndUserHasAtLeastOneTicketOrConcessionOrSeat();

    StateMachineFlowType getCurrentFlowType();

    /**
     * Non-null only, so once set the flow type cannot be cleared through this setter.
     */
    void setCurrentFlowType(@NonNull StateMachineFlowType flowType);

    ISavedPurchaseFlowStateProvider.SavedPurchaseFlowState getSavedPurchaseFlowState();

    void setSavedPurchaseFlowState(ISavedPurchaseFlowStateProvider.SavedPurchaseFlowState state);

    /**
     * A Joda DateTime, unlike the seconds limit in PaymentSettings.getOrderTimeLimitInSeconds.
     */
    DateTime getOrderTimeOutDateTime();

    void setOrderTimeOutDateTime(DateTime orderTimeOutDateTime);

    // Session

    String getCinemaId();

    void setCinemaId(String cinemaId);

    String getCurrentCinemaOperator();

    void setCurrentCinemaOperator(String currentCinemaOperator);

    String getFilmId();

    void setFilmId(String filmId);

    /**
     * The indexing and ticketing session ids are separate values, both also kept by
     * OrderStateStorage.
     */
    String getIndexingSessionId();

    void setIndexingSessionId(String indexingSessionId);

    String getTicketingSessionId();

    void setTicketingSessionId(String mTicketingSessionId);

    Session getSelectedSession();

    /**
     * Rejects null; resetSelectedSession is the way to clear the session.
     */
    void setSelectedSession(@NonNull Session selectedSession);

    void resetSelectedSession();

    DateTime getCurrentlySelectedDate();

    void setCurrentlySelectedDate(DateTime currentlySelectedDate);

    boolean isSeatFirstOrdering();

    void setSeatFirstOrdering(boolean seatFirstOrdering);

    // Tickets

    List<Ticket> getSelectedTickets();

    void setSelectedTickets(List<Ticket> tickets);

    /**
     * Emits whole ticket lists rather than single changes.
     */
    Observable<List<Ticket>> getSelectedTicketsObservable();

    boolean hasSelectedTickets();

    void addTicket(Ticket ticket);

    void addTickets(List<Ticket> tickets);

    void removeTicket(Ticket ticket);

    void removeTickets(List<Ticket> ticketList);

    void clearTickets();

    void addTicketChangeListener(TicketChangeListener ticketChangeListener);

    int getMaxTicketsAllowed();

    @NonNull
    List<OrderDealVoucher> getDealVouchers();

    /**
     * Non-null both ways, so an empty list, not null, means no vouchers.
     */
    void setDealVouchers(@NonNull List<OrderDealVoucher> dealVouchers);

    // Seats

    SelectedSeats getSelectedSeats();

    void setSelectedSeats(SelectedSeats selectedSeats);

    /**
     * Non-null: an order with no confirmed seats gives an empty list.
     */
    @NonNull
    List<Seat> getConfirmedSeatsInOrder();

    /**
     * An ImmutableList, so callers cannot change the order's seats through it, unlike
     * getConfirmedSeatsInOrder.
     */
    @NonNull
    ImmutableList<Seat> getImmutableConfirmedSeatsInOrder();

    /**
     * Also rejects null; pass an empty list to clear the seats.
     */
    void setConfirmedSeatsInOrder(@NonNull List<Seat> confirmedSeatsInOrder);

    // Concessions

    SelectedConcessions getSelectedConcessions();

    int getConcessionDeliveryMode();

    void setConcessionDeliveryMode(int concessionDeliveryMode);

    boolean isFoodAndDrinkFlow();

    boolean isFoodAndDrinkFromExistingBooking();

    boolean isOrderDeliverable();

    String getLinkedBookingId();

    void setLinkedBookingId(String mLinkingBookingId);

    String getLinkedBookingSessionId();

    void setLinkedBookingSessionId(String linkingBookingSessionId);

    String getOrderComment();

    void setOrderComment(String orderComment);

    InSeatDeliveryFee getSessionBasedInSeatDeliveryFee();

    void setSessionBasedInSeatDeliveryFee(InSeatDeliveryFee sessionBasedInSeatDeliveryFee);

    boolean getPrompted3dGlassesAlready();

    void setPrompted3dGlassesAlready(boolean prompted);

    // Customer

    @NonNull
    Customer getCustomerDetails();

    String getCustomerFirstName();

    void setCustomerFirstName(String customerFirstName);

    String getCustomerLastName();

    void setCustomerLastName(String customerLastName);

    String getCustomerEmail();

    void setCustomerEmail(String customerEmail);

    String getCustomerPhoneNumber();

    void setCustomerPhoneNumber(String customerPhoneNumber);

    String getZipCode();

    void setZipCode(String zipCode);

    boolean isCustomerPopulatedThroughLoyalty();

    void setCustomerPopulatedThroughLoyalty(boolean prompted);

    boolean getAcceptedTermsAndConditions();

    void setAcceptedTermsAndConditions(boolean acceptedTermsAndConditions);

    /**
     * Nullable, so callers must check before reading it.
     */
    @Nullable
    BookingTagInfo getFriendsBookingInfo();

    void setFriendsBookingInfo(BookingTagInfo bookingTagInfo);

    // Totals and payment

    void calculateOrderTotal();

    /**
     * Whole cents, so no fractional rounding enters; 1250 is 12.50 in the currency.
     */
    int getOrderTotalInCents();

    int getOrderTotalWithBookingFeeInCents();

    long getOrderTotalInCentsIncludingBookingFee();

    long getOrderTotalInCentsIncludingOverrideFeeOnly();

    long getOrderTotalInCentsIncludingAllFees();

    int getOrderSavingInCents();

    /**
     * A double, so points may be fractional, unlike the cents totals.
     */
    double getOrderTotalPoints();

    int getBookingFeeInCents();

    void setBookingFeeInCents(int bookingFeeInCents);

    long getBookingFeeOrOverrideInCents();

    long getTipInCents();

    void setTipInCents(long pTipInCents);

    /**
     * Float points spent, with their cents value kept separately in
     * getLoyaltyPointsPayableValueInCents.
     */
    float getLoyaltyPointsSpent();

    void setLoyaltyPointsSpent(float loyaltyPointsSpend);

    int getLoyaltyPointsPayableValueInCents();

    void setLoyaltyPointsPayableValueInCents(int loyaltyPointsPayableValueInCents);

    String getBookingId();

    void setBookingId(String mBookingId);

    /**
     * Paired with completeOcbcPayment and resetOcbcPayment below.
     */
    Observable<OcbcPaymentStatus> getOcbcPaymentCompleted();

    void completeOcbcPayment();

    void resetOcbcPayment();
}
