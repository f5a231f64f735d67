/*
 * Holds the working state of one ticket order: the chosen film, cinema and session ids, customer
 * details, seats, fees, tip, tickets and concessions. Tickets live in the TicketRepository under
 * the current orderId, and concessions live in SelectedConcessions. calculateOrderTotal turns both
 * into a base total, a saving and loyalty points, and the fee-inclusive getters add the booking
 * fee or per-ticket overrides, the tip and the in-seat delivery fee. Changes go out as bus events
 * posted on the main looper and through Rx subjects. reset rebuilds every VolatileState field, so
 * it must run before any accessor; the constructor calls it. saveState and restoreState persist a
 * few ids through OrderStateStorage.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.data;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;

import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nz.co.garlerex.android.movie.abc.dataprovider.DataProvider;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TicketingSettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UserSettings;
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface;
import nz.co.garlerex.android.movie.abc.eventbus.events.ConcessionsChangedEvent;
import nz.co.garlerex.android.movie.abc.eventbus.events.OrderStateChangedEvent;
import nz.co.garlerex.android.movie.abc.eventbus.events.OrderTotalChangedEvent;
import nz.co.garlerex.android.movie.abc.feature.concessions.SelectedConcessions;
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection;
import nz.co.garlerex.android.movie.abc.feature.order.OrderDealVoucher;
import nz.co.garlerex.android.movie.abc.feature.ticketlist.Ticket;
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketRepository;
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.OrderIdStorage;
import nz.co.garlerex.android.movie.abc.models.BookingTagInfo;
import nz.co.garlerex.android.movie.abc.models.Customer;
import nz.co.garlerex.android.movie.abc.models.InSeatDeliveryFee;
import nz.co.garlerex.android.movie.abc.models.Seat;
import nz.co.garlerex.android.movie.abc.models.SelectedSeats;
import nz.co.garlerex.android.movie.abc.models.Session;
import nz.co.garlerex.android.movie.abc.purchaseflow.ISavedPurchaseFlowStateProvider;
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineFlowType;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.InviteFriendsHelper;
import nz.co.garlerex.android.movie.abc.utils.Now;

import io.reactivex.disposables.CompositeDisposable;
import org.joda.time.DateTime;
import unnamed.CustomerDetail;
import io.reactivex.internal.operators.maybe.MaybeToSingle;
import io.reactivex.internal.functions.Functions;
import com.google.inject.Inject;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import unnamed.StringChecks;
import kotlin.Unit;

public class OrderStateImpl implements OrderState {

    public static final String PREFERENCES_FILE_NAME = "nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState";

    private final BusInterface bus;
    private final OrderStateStorage orderStateStorage;
    private final TicketRepository ticketRepository;
    private final TicketingSettings ticketingSettings;
    private final OrderIdStorage orderIdStorage;
    private final SeatingData seatingData;
    private final DataProvider dataProvider;
    private final SelectedConcessions selectedConcessions;

    /**
     * Each VolatileState field is null until reset runs, and every reset replaces it with a new
     * instance wired to a change listener.
     */
    private VolatileState<String> filmId;
    private VolatileState<String> mIndexingSessionId;
    private VolatileState<String> mTicketingSessionId;
    private VolatileState<String> cinemaId;
    private VolatileState<String> customerFirstName;
    private VolatileState<String> customerLastName;
    private VolatileState<String> customerEmail;
    private VolatileState<String> customerPhoneNumber;
    private VolatileState<String> zipCode;
    private VolatileState<Integer> mBookingFeeCents;
    private VolatileState<String> mBookingId;
    private VolatileState<String> mLinkingBookingId;
    private VolatileState<String> mLinkingBookingSessionId;
    private VolatileState<DateTime> mCurrentlySelectedDate;
    private VolatileState<SelectedSeats> mSelectedSeats;
    private VolatileState<Integer> concessionDeliveryMode;
    private VolatileState<Boolean> prompted3DGlassesAlready;
    private VolatileState<Boolean> mCustomerPopulatedThroughLoyaltyAlready;
    private VolatileState<DateTime> mOrderTimeout;
    private VolatileState<String> mOrderComment;

    /**
     * setConfirmedSeatsInOrder stores the caller's list reference as given.
     * getConfirmedSeatsInOrder returns that same list, and only getImmutableConfirmedSeatsInOrder
     * hands out a copy.
     */
    private List<Seat> mConfirmedSeatsInOrder;
    /**
     * Key for every TicketRepository lookup in this class. reset sets it to "DEFAULT". setOrderId
     * changes which cached tickets are seen, but it does not move any tickets.
     */
    private String orderId = "";
    /**
     * mOrderTotalCents, mOrderAmountSavedCents and orderTotalPoints are only as fresh as the last
     * calculateOrderTotal call.
     */
    private int mOrderTotalCents;
    private int mOrderAmountSavedCents;
    private double orderTotalPoints;
    private float mLoyaltyPointsSpent;
    private int mLoyaltyPointsPayableValueInCents;
    /**
     * Called synchronously, in the order they were added, before selectedTicketsSubject emits.
     */
    private List<TicketChangeListener> ticketChangeListeners = new ArrayList<>();
    private StateMachineFlowType stateMachineFlowType;
    private String currentCinemaOperator;

    /**
     * Starts false, goes back to false on every reset, and changes otherwise only through its
     * setter.
     */
    private Boolean acceptedTermsAndConditions = false;

    /**
     * Starts at IDLE, so a new subscriber immediately receives the current status.
     * completeOcbcPayment and resetOcbcPayment switch it between COMPLETED and IDLE.
     */
    private BehaviorSubject<OcbcPaymentStatus> ocbcPaymentCompleted = BehaviorSubject.createDefault(OcbcPaymentStatus.IDLE);

    /**
     * Shared by almost every VolatileState field; mBookingFeeCents gets its own listener in reset.
     * Each new value is posted to the main looper, so the OrderStateChangedEvent goes out on the
     * main thread even when the setter ran on a background thread.
     */
    private final VolatileState.ValueChangeListener orderStateChangedListener = new VolatileState.ValueChangeListener() {

        @Override
        public void onNewValue(Object value) {
            getMainLooperHandler().post(() -> postOrderStateChanged());
        }

        private void postOrderStateChanged() {
            bus.post(new OrderStateChangedEvent());
        }
    };

    /**
     * Emits once per reset. Because it is a PublishSubject, a subscriber sees only resets that
     * happen after it subscribes, so the reset inside the constructor reaches no one.
     */
    private final PublishSubject<Unit> orderStateResetSubject = PublishSubject.create();

    /**
     * Created lazily by getMainLooperHandler and reused for every post.
     */
    private Handler _mainLoopHandler;
    /**
     * Holds the ticket-list observer from the constructor and one observer per
     * populateCustomerDetails call.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private boolean isLoggedIn = false;

    @Nullable
    private Session selectedSession;

    @Nullable
    private BookingTagInfo friendsBookingInfo;

    private ISavedPurchaseFlowStateProvider.SavedPurchaseFlowState savedPurchaseFlowState;

    /**
     * Has no initial value, so it emits nothing until the first ticket change. After that it
     * replays the latest selected-ticket list to each new subscriber.
     */
    private BehaviorSubject<List<Ticket>> selectedTicketsSubject = BehaviorSubject.create();

    // To determine seat count limit when ordering a ticket.
    private boolean isSeatFirstOrdering = false;

    // When set, used instead of the selected session's in-seat delivery fee.
    public InSeatDeliveryFee sessionBasedInSeatDeliveryFee = null;
    /**
     * Starts as an empty immutable list, and the setter stores the caller's list as given. reset
     * does not clear it.
     */
    private List<OrderDealVoucher> dealVouchers = Collections.emptyList();
    /**
     * A new invite tag is generated on every reset.
     */
    private String tag;

    /**
     * Added only in getOrderTotalInCentsIncludingAllFees, and set back to 0 by reset.
     */
    private long mTipInCents = 0;

    /**
     * Registers with the bus and then hooks into concessions. Any concession selection change
     * recomputes the totals and posts total and concessions events. Next, reset fills every
     * VolatileState field, which the ticket subscription below relies on. Finally it subscribes to
     * the repository's ticket stream, so each emission runs onTicketChange.
     */
    @Inject
    public OrderStateImpl(BusInterface bus, SeatingData seatingData,
                          DataProvider dataProvider,
                          SelectedConcessions selectedConcessions,
                          OrderStateStorage orderStateStorage,
                          OrderIdStorage orderIdStorage,
                          TicketRepository ticketRepository,
                          TicketingSettings ticketingSettings
    ) {
        this.bus = bus;
        this.orderStateStorage = orderStateStorage;
        this.bus.register(this);
        this.orderIdStorage = orderIdStorage;
        this.seatingData = seatingData;
        this.dataProvider = dataProvider;
        this.selectedConcessions = selectedConcessions;
        this.ticketRepository = ticketRepository;
        this.ticketingSettings = ticketingSettings;

        selectedConcessions.addSelectionChangeListener(new SelectedConcessions.SelectionChangeListener() {
            @Override
            public void onSelectionAdded(Selection selection) { /* no-op */ }

            @Override
            public void onSelectionChange() {
                OrderStateImpl.this.calculateOrderTotal();
                notifyTotalChanged();
                notifyConcessionsChanged();
            }
        });

        // Must run before anything reads the VolatileState fields; until it does they are null.
        reset(isLoggedIn);

        Observable ticketListByOrderIdObservable = ticketRepository.getTicketListByOrderIdObservable();
        // The error consumer does nothing, so an error from the repository stream is dropped, and
        // by Rx rules the subscription ends after it. Keeping the observer in disposables lets it
        // be disposed together with the others.
        LambdaObserver ticketListObserver = new LambdaObserver<>(ticketsByOrderId -> onTicketChange(), error -> { }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        ticketListByOrderIdObservable.subscribe(ticketListObserver);
        disposables.add(ticketListObserver);
    }

    /**
     * Restores the four ids and the flow type written by saveState. Each id is applied only when
     * it is non-null and non-empty, so a blank stored value never overwrites the current one. Each
     * id is set and then committed with a fresh String copy of that value.
     */
    @Override
    public void restoreState() {
        String filmId = orderStateStorage.getFilmId();

        if (filmId != null && !filmId.isEmpty()) {
            this.filmId.setValue(filmId);
            this.filmId.commit(new String(this.filmId.getValue()));
        }

        String indexingSessionId = orderStateStorage.getIndexingSessionId();

        if (indexingSessionId != null && !indexingSessionId.isEmpty()) {
            this.mIndexingSessionId.setValue(indexingSessionId);
            this.mIndexingSessionId.commit(new String(this.mIndexingSessionId.getValue()));
        }

        String cinemaId = orderStateStorage.getCinemaId();

        if (cinemaId != null && !cinemaId.isEmpty()) {
            this.cinemaId.setValue(cinemaId);
            this.cinemaId.commit(new String(this.cinemaId.getValue()));
        }

        String ticketingSessionId = orderStateStorage.getTicketingSessionId();

        if (ticketingSessionId != null && !ticketingSessionId.isEmpty()) {
            this.mTicketingSessionId.setValue(ticketingSessionId);
            this.mTicketingSessionId.commit(new String(this.mTicketingSessionId.getValue()));
        }

        StateMachineFlowType flowType = orderStateStorage.getStateMachineFlowType();

        if (flowType != null) {
            stateMachineFlowType = flowType;
        }

        // Runs after reading, so a stored snapshot is applied once. A later restoreState finds
        // nothing until saveState runs again.
        orderStateStorage.clear();
    }

    /**
     * Persists only these four ids and the flow type. The fields are read directly rather than
     * through the default-filling accessors, so an id that was never set is written as null.
     */
    @Override
    public void saveState() {
        orderStateStorage.setFilmId(filmId.getValue());
        orderStateStorage.setIndexingSessionId(mIndexingSessionId.getValue());
        orderStateStorage.setTicketingSessionId(mTicketingSessionId.getValue());
        orderStateStorage.setCinemaId(cinemaId.getValue());
        orderStateStorage.setStateMachineFlowType(stateMachineFlowType);
    }

    /**
     * Every ...Vs accessor in this class goes through nonNullWorkingState. Reading a field through
     * one of them therefore stores the given default when the value is null.
     */
    private VolatileState<Integer> getBookingFeeInCentsVs() {
        return nonNullWorkingState(mBookingFeeCents, 0);
    }

    private VolatileState<String> getBookingIdVs() {
        return nonNullWorkingState(mBookingId, "");
    }

    private VolatileState<String> getCinemaIdVs() {
        return nonNullWorkingState(cinemaId, "");
    }

    private VolatileState<Integer> getConcessionDeliveryModeVs() {
        return nonNullWorkingState(concessionDeliveryMode, 0);
    }

    /**
     * The default is stored on the first read, so later reads return that same instant rather than
     * the live current time.
     */
    private VolatileState<DateTime> getCurrentlySelectedDateVs() {
        return nonNullWorkingState(mCurrentlySelectedDate, Now.get());
    }

    private VolatileState<String> getCustomerEmailVs() {
        return nonNullWorkingState(customerEmail, "");
    }

    private VolatileState<String> getCustomerFirstNameVs() {
        return nonNullWorkingState(customerFirstName, "");
    }

    private VolatileState<String> getCustomerLastNameVs() {
        return nonNullWorkingState(customerLastName, "");
    }

    private VolatileState<String> getCustomerPhoneNumberVs() {
        return nonNullWorkingState(customerPhoneNumber, "");
    }

    private VolatileState<String> getFilmIdVs() {
        return nonNullWorkingState(filmId, "");
    }
    
    /**
     * Returns 0 unless concessions are selected, a delivery mode is set, and either the mode
     * equals 1 or some selected concession forces delivery. Example: one concession, mode 1 and a
     * fee whose non-zero price is 150 give 150. Mode 0 with no forced-delivery concession gives 0.
     * The field is read directly here, so its null check matters.
     */
    private long getInSeatDeliveryFeeInCents() {
        long deliveryFeeInCents = 0L;

        boolean defaultDelivery = false;

        // No fee without selected concessions, without a delivery mode, or when the mode is not 1 and no selected concession forces delivery.
        if (selectedConcessions.selectionCount() == 0 ||
                concessionDeliveryMode.getValue() == null ||
                (concessionDeliveryMode.getValue() != 1 &&
                !selectedConcessions.anySelectedWithForcedDelivery())) {

            defaultDelivery = true;
        }

        if (!defaultDelivery) {

            // The session-based fee, when set, takes precedence over the selected session's own
            // fee. Without either, no fee applies.
            InSeatDeliveryFee fee = sessionBasedInSeatDeliveryFee == null ? (selectedSession == null ? null : selectedSession.getInSeatDeliveryFee()) : sessionBasedInSeatDeliveryFee;
            // Covers three cases: no session-based fee and no selected session, a session with no
            // fee, and a fee with no non-zero price.
            if (fee == null || fee.getNonZeroPrice() == null) {
                return 0L;
            }

            deliveryFeeInCents = fee.getNonZeroPrice();
        }

        return deliveryFeeInCents;
    }

    private VolatileState<String> getIndexingSessionIdVs() {
        return nonNullWorkingState(mIndexingSessionId, "");
    }

    private VolatileState<String> getLinkedBookingIdVs() {
        return nonNullWorkingState(this.mLinkingBookingId, "");
    }

    private VolatileState<String> getLinkingBookingSessionIdVs() {
        return nonNullWorkingState(mLinkingBookingSessionId, "");
    }

    /**
     * Synchronized so that two threads calling it for the first time at once still create a single
     * Handler.
     */
    synchronized private Handler getMainLooperHandler() {
        if (_mainLoopHandler == null) {
            _mainLoopHandler = new Handler(Looper.getMainLooper());
        }

        return _mainLoopHandler;
    }

    private VolatileState<String> getOrderCommentVs() {
        return nonNullWorkingState(mOrderComment, "");
    }

    /**
     * The default is null, so this accessor never fills in a value, and getOrderTimeOutDateTime
     * may return null.
     */
    private VolatileState<DateTime> getOrderTimeoutDateTimeVs() {
        return nonNullWorkingState(mOrderTimeout, null);
    }

    /**
     * The default argument is evaluated on every call, so a new SelectedSeats is constructed each
     * time, but it is stored only when the current value is null.
     */
    private VolatileState<SelectedSeats> getSelectedSeatsVs() {
        return nonNullWorkingState(mSelectedSeats, new SelectedSeats());
    }

    private VolatileState<String> getTicketingSessionIdVs() {
        return nonNullWorkingState(mTicketingSessionId, "");
    }

    private VolatileState<String> getZipCodeVs() {
        return nonNullWorkingState(zipCode, "");
    }

    private boolean hasSelectedSeats() {
        return getSelectedSeats().hasSelectedSeats();
    }

    private VolatileState<Boolean> isCustomerPopulatedThroughLoyaltyAlreadyVs() {
        return nonNullWorkingState(mCustomerPopulatedThroughLoyaltyAlready, false);
    }

    /**
     * All four conditions must hold: the session has a deliverable area, the seating is allocated,
     * a delivery end time is set, and at least one selected seat is for delivery.
     */
    private boolean isSessionAndSeatDeliverable(@NonNull Session session, @NonNull SelectedSeats selectedSeats) {
        return session.getHasDeliverableArea()
                && session.getIsAllocatedSeating()
                && session.getDeliveryEndTime() != null
                && !selectedSeats.getSeatsForDelivery().isEmpty();
    }

    private void notifyConcessionsChanged() {

        getMainLooperHandler().post(() -> postConcessionsChanged());
    }

    private void postConcessionsChanged() {
        bus.post(new ConcessionsChangedEvent());
    }

    /**
     * Each listener runs first. The subject then emits a fresh read of the cached tickets for the
     * current orderId.
     */
    private void notifyTicketChanged() {
        for (TicketChangeListener ticketChangeListener : ticketChangeListeners) {
            ticketChangeListener.onTicketChange();
        }

        selectedTicketsSubject.onNext(getSelectedTickets());
    }

    /**
     * The events are posted to the main looper, so they arrive after the current call returns,
     * never inside it.
     */
    public void notifyTotalChanged() {

        getMainLooperHandler().post(() -> postTotalChanged());
    }

    /**
     * Any change to the repository's ticket list drops the selected concessions and zeroes the
     * booking fee. The total is then recomputed from the tickets alone before the total and ticket
     * notifications go out.
     */
    private void onTicketChange() {
        selectedConcessions.clear();
        setBookingFeeInCents(0);
        calculateOrderTotal();
        notifyTotalChanged();
        notifyTicketChanged();
    }

    private void postTotalChanged() {
        bus.post(new OrderTotalChangedEvent());
        bus.post(new OrderStateChangedEvent());
    }

    private VolatileState<Boolean> prompted3DGlassesAlreadyVs() {
        return nonNullWorkingState(prompted3DGlassesAlready, false);
    }

    /**
     * Sums the booking-fee override of each ticket in the current order, skipping tickets whose
     * override is null. Example: overrides of 100, null and 250 give 350, and no tickets give 0.
     */
    private Long totalBookingFeeOverride() {
        long totalBookingFeeOverride = 0;

        List<Ticket> tickets = ticketRepository.getCachedTicketsByOrderId(orderId);

        for (Ticket ticket : tickets) {
            if (ticket.getType().getBookingFeeOverridePriceCents() != null) {
                totalBookingFeeOverride = totalBookingFeeOverride + ticket.getType().getBookingFeeOverridePriceCents();
            }
        }

        return totalBookingFeeOverride;

    }

    /**
     * Only passes the ticket to the repository. Totals and notifications follow from the
     * repository stream subscribed in the constructor, not from this method.
     */
    @Override
    public void addTicket(Ticket ticket) {
        ticketRepository.addTicket(ticket);
    }

    @Override
    public void addTicketChangeListener(TicketChangeListener ticketChangeListener) {
        ticketChangeListeners.add(ticketChangeListener);
    }

    @Override
    public void addTickets(List<Ticket> tickets) {
        ticketRepository.addTickets(tickets);
    }

    /**
     * A ticket with a deal adds its own price, while other tickets add their type's applied price.
     * Example: a deal ticket priced 1200 with 300 saved adds 1200 and saves 300. A plain ticket
     * priced 1200 whose type applies 1000 and has no saved amount adds 1000 and saves 200.
     * Concessions costing 800 against a retail 1000 add 800 and save 200. The results are a total
     * of 3000 and a saving of 700. No fees or tip are included.
     */
    @Override
    public void calculateOrderTotal() {
        int ticketTotalInCents = 0;
        int ticketsAmountSavedCents = 0;
        double totalTicketLoyaltyPoints = 0;

        List<Ticket> currentTickets = getSelectedTickets();

        for (Ticket ticket : currentTickets) {
            ticketTotalInCents += ticket.getDealDefinitionId() != null ? ticket.getPriceInCents() : ticket.getType().getAppliedPriceInCents();
            if (ticket.getDealDefinitionId() != null) {
                ticketsAmountSavedCents += ticket.getSavedInCents();
            } else if (ticket.getType().getAmountSavedInCents() == null) {
                ticketsAmountSavedCents += (ticket.getPriceInCents() - ticket.getType().getAppliedPriceInCents());
            } else {
                ticketsAmountSavedCents += ticket.getType().getAmountSavedInCents();
            }
            // Only ticket types applied with the default balance type add loyalty points.
            if (ticket.getType().isAppliedDefaultBalanceType()) {
                totalTicketLoyaltyPoints += ticket.getType().getAppliedLoyaltyPoints();
            }
        }

        int concessionsTotalCostInCents = selectedConcessions.getTotalCostInCents();
        int concessionsTotalRetailCostInCents = selectedConcessions.getRetailTotalCostInCents();
        int concessionsAmountSavedCents = concessionsTotalRetailCostInCents - concessionsTotalCostInCents;

        double concessionsTotalLoyaltyPointsCost = selectedConcessions.getTotalPointsCost();

        mOrderTotalCents = ticketTotalInCents + concessionsTotalCostInCents;
        mOrderAmountSavedCents = ticketsAmountSavedCents + concessionsAmountSavedCents;

        orderTotalPoints = totalTicketLoyaltyPoints + concessionsTotalLoyaltyPointsCost;
    }

    /**
     * Clears only the tickets stored under the current orderId.
     */
    @Override
    public void clearTickets() {
        ticketRepository.clearAllTicketsForOrder(orderId);
    }

    @Override
    public void completeOcbcPayment() {
        ocbcPaymentCompleted.onNext(OcbcPaymentStatus.COMPLETED);
    }

    /**
     * Returns this same instance after resetting it; no new object is created.
     */
    @Override
    public OrderState createNewOrder(boolean isLoggedIn) {
        reset(isLoggedIn);
        return this;
    }

    @Override
    public boolean getAcceptedTermsAndConditions() {
        return acceptedTermsAndConditions;
    }

    @Override
    public int getBookingFeeInCents() {
        return getBookingFeeInCentsVs().getValue();
    }

    /**
     * A non-zero explicit booking fee wins; otherwise the per-ticket overrides are summed.
     * Example: a fee of 200 returns 200 whatever the overrides are, while a fee of 0 with
     * overrides of 100 and 250 returns 350.
     */
    @Override
    public long getBookingFeeOrOverrideInCents() {
        if (getBookingFeeInCents() != 0) {
            return getBookingFeeInCents();
        } else {
            return totalBookingFeeOverride();
        }
    }

    @Override
    public String getBookingId() {
        return getBookingIdVs().getValue();
    }

    @Override
    public String getCinemaId() {
        return getCinemaIdVs().getValue();
    }

    @Override
    public int getConcessionDeliveryMode() {
        return getConcessionDeliveryModeVs().getValue();
    }

    @Override
    @NonNull
    public List<Seat> getConfirmedSeatsInOrder() {
        return mConfirmedSeatsInOrder;
    }

    @Override
    public String getCurrentCinemaOperator() {
        return currentCinemaOperator;
    }

    @Override
    public StateMachineFlowType getCurrentFlowType() {
        return stateMachineFlowType;
    }

    @Override
    public DateTime getCurrentlySelectedDate() {
        return getCurrentlySelectedDateVs().getValue();
    }

    /**
     * Reads the fields directly, so a name or contact field that was never set comes through as
     * null rather than "".
     */
    @Override
    @NonNull
    public Customer getCustomerDetails() {
        Customer customer = new Customer();

        customer.setFirstName(customerFirstName.getValue());
        customer.setLastName(customerLastName.getValue());
        customer.setEmail(customerEmail.getValue());
        customer.setPhone(customerPhoneNumber.getValue());

        return customer;
    }

    @Override
    public String getCustomerEmail() {
        return getCustomerEmailVs().getValue();
    }

    @Override
    public String getCustomerFirstName() {
        return getCustomerFirstNameVs().getValue();
    }

    @Override
    public String getCustomerLastName() {
        return getCustomerLastNameVs().getValue();
    }

    @Override
    public String getCustomerPhoneNumber() {
        return getCustomerPhoneNumberVs().getValue();
    }

    @Override
    @NonNull
    public List<OrderDealVoucher> getDealVouchers() {
        return dealVouchers;
    }

    @Override
    public String getFilmId() {
        return getFilmIdVs().getValue();
    }

    @Nullable
    @Override
    public BookingTagInfo getFriendsBookingInfo() {
        return friendsBookingInfo;
    }

    /**
     * Guava's ImmutableList.copyOf rejects null elements, so a confirmed-seat list that contains a
     * null throws here.
     */
    @Override
    @NonNull
    public ImmutableList<Seat> getImmutableConfirmedSeatsInOrder() {
        return ImmutableList.copyOf(this.mConfirmedSeatsInOrder);
    }

    @Override
    public String getIndexingSessionId() {
        return getIndexingSessionIdVs().getValue();
    }

    @Override
    public String getLinkedBookingId() {
        return getLinkedBookingIdVs().getValue();
    }

    @Override
    public String getLinkedBookingSessionId() {
        return getLinkingBookingSessionIdVs().getValue();
    }

    @Override
    public int getLoyaltyPointsPayableValueInCents() {
        return mLoyaltyPointsPayableValueInCents;
    }

    @Override
    public float getLoyaltyPointsSpent() {
        return mLoyaltyPointsSpent;
    }

    /**
     * In seat-first ordering the limit is the number of selected seats, with 0 when that list is
     * null; otherwise the limit comes from the ticketing settings. Example: three selected seats
     * allow three tickets.
     */
    @Override
    public int getMaxTicketsAllowed() {

        int maxTicketAllowed;

        if (isSeatFirstOrdering) {
            List<nz.co.garlerex.android.framework.model.SelectedSeat> selectedSeats = getSelectedSeats().getSelectedSeats();
            maxTicketAllowed = (selectedSeats != null ? selectedSeats.size() : 0);
        } else {
            maxTicketAllowed = ticketingSettings.getMaxTicketsAllowed();
        }

        return maxTicketAllowed;
    }

    @Override
    public Observable<OcbcPaymentStatus> getOcbcPaymentCompleted() {
        return ocbcPaymentCompleted;
    }

    @Override
    public String getOrderComment() {
        return getOrderCommentVs().getValue();
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public int getOrderSavingInCents() {
        return mOrderAmountSavedCents;
    }

    @Override
    public Observable<Unit> getOrderStateReset() {
        return orderStateResetSubject;
    }

    @Override
    public DateTime getOrderTimeOutDateTime() {
        return getOrderTimeoutDateTimeVs().getValue();
    }

    /**
     * Recomputes on every call, so the result always reflects the current tickets and concessions.
     */
    @Override
    public int getOrderTotalInCents() {
        calculateOrderTotal();
        return mOrderTotalCents;
    }

    /**
     * Adds, in cents, the base total, the booking fee or its overrides, the tip and the in-seat
     * delivery fee. Example: 3000 + 200 + 100 + 150 = 3450.
     */
    @Override
    public long getOrderTotalInCentsIncludingAllFees() {
        return getOrderTotalInCents() + getBookingFeeOrOverrideInCents() + getTipInCents() + getInSeatDeliveryFeeInCents();
    }

    @Override
    public long getOrderTotalInCentsIncludingBookingFee() {
        return getOrderTotalInCents() + getBookingFeeOrOverrideInCents();
    }

    /**
     * Ignores any explicit booking fee and adds only the summed per-ticket overrides.
     */
    @Override
    public long getOrderTotalInCentsIncludingOverrideFeeOnly() {
        return getOrderTotalInCents() + totalBookingFeeOverride();
    }

    /**
     * Not recomputed here, so call getOrderTotalInCents or calculateOrderTotal first to get a
     * current value.
     */
    @Override
    public double getOrderTotalPoints() {
        return orderTotalPoints;
    }

    /**
     * Unlike getOrderTotalInCentsIncludingBookingFee, this adds only the explicit booking fee,
     * never the per-ticket overrides, and it returns an int.
     */
    @Override
    public int getOrderTotalWithBookingFeeInCents() {
        calculateOrderTotal();
        return mOrderTotalCents + getBookingFeeInCents();
    }

    @Override
    public boolean getPrompted3dGlassesAlready() {
        return prompted3DGlassesAlreadyVs().getValue();
    }

    @Override
    public ISavedPurchaseFlowStateProvider.SavedPurchaseFlowState getSavedPurchaseFlowState() {
        return savedPurchaseFlowState;
    }

    @Override
    public SelectedConcessions getSelectedConcessions() {
        return selectedConcessions;
    }

    @Override
    public SelectedSeats getSelectedSeats() {
        return getSelectedSeatsVs().getValue();
    }

    @Nullable
    @Override
    public Session getSelectedSession() {
        return selectedSession;
    }

    /**
     * Returns the repository's cached tickets for the current orderId.
     */
    @Override
    public List<Ticket> getSelectedTickets() {
        return ticketRepository.getCachedTicketsByOrderId(orderId);
    }

    @Override
    public Observable<List<Ticket>> getSelectedTicketsObservable() {
        return selectedTicketsSubject;
    }

    @Override
    public InSeatDeliveryFee getSessionBasedInSeatDeliveryFee() {
        return sessionBasedInSeatDeliveryFee;
    }

    @NonNull
    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public String getTicketingSessionId() {
        return getTicketingSessionIdVs().getValue();
    }

    @Override
    public long getTipInCents() {
        return this.mTipInCents;
    }

    @Override
    public String getZipCode() {
        return getZipCodeVs().getValue();
    }

    @Override
    public boolean hasSelectedTickets() {
        return !ticketRepository.getCachedTicketsByOrderId(orderId).isEmpty();
    }

    @Override
    public boolean isCustomerPopulatedThroughLoyalty() {
        return isCustomerPopulatedThroughLoyaltyAlreadyVs().getValue();
    }

    @Override
    public boolean isFoodAndDrinkFlow() {
        return StateMachineFlowType.FoodAndDrink == stateMachineFlowType
                || StateMachineFlowType.FoodAndDrinkExistingBooking == stateMachineFlowType;
    }

    @Override
    public boolean isFoodAndDrinkFromExistingBooking() {
        return StateMachineFlowType.FoodAndDrinkExistingBooking == stateMachineFlowType;
    }

    /**
     * Looks up the session by its indexing id through the data provider rather than using
     * selectedSession. An unknown id makes the order non-deliverable.
     */
    @Override
    public boolean isOrderDeliverable() {
        Session session = dataProvider.getSessionData().getSessionForId(getIndexingSessionId());
        return session != null && isSessionAndSeatDeliverable(session, getSelectedSeats());
    }

    /**
     * An order counts as in progress once either a cinema id or a film id is non-empty.
     */
    @Override
    public boolean isOrderInProgress() {
        return !StringChecks.isEmpty(getCinemaId()) || !StringChecks.isEmpty(getFilmId());
    }

    /**
     * False when no order is in progress. Otherwise any ticket or selected seat makes it true, and
     * failing those, any selected concession.
     */
    @Override
    public boolean isOrderInProgressAndUserHasAtLeastOneTicketOrConcessionOrSeat() {
        boolean atLeastOneTicketOREitherSeatOrConcession = false;

        if (isOrderInProgress()) {

            if (hasSelectedTickets() || hasSelectedSeats())
                atLeastOneTicketOREitherSeatOrConcession = true;
            else
                atLeastOneTicketOREitherSeatOrConcession = selectedConcessions.anySelected();
        }

        return atLeastOneTicketOREitherSeatOrConcession;
    }

    @Override
    public boolean isSeatFirstOrdering() {
        return isSeatFirstOrdering;
    }

    /**
     * Returns immediately; the details arrive later. The read is subscribed on the io scheduler
     * and has no observeOn, so fillCustomerDetails runs on that background thread.
     */
    @Override
    @NonNull
    public OrderState populateCustomerDetails(@NonNull UserSettings userSettingsStorage) {

        // An empty CustomerDetails is emitted when no customer detail is stored.
        Single customerDetailSingle = new MaybeToSingle<>(userSettingsStorage.getCustomerDetail().subscribeOn(Schedulers.io()), new CustomerDetail());
        io.reactivex.internal.observers.ConsumerSingleObserver customerDetailObserver =
                new io.reactivex.internal.observers.ConsumerSingleObserver<>(this::fillCustomerDetails, this::errorFillingCustomerDetails);
        customerDetailSingle.subscribe(customerDetailObserver);
        disposables.add(customerDetailObserver);

        return this;
    }

    /**
     * Each setter fires the shared listener, which posts its event to the main looper.
     */
    private void fillCustomerDetails(CustomerDetail details) {

        setCustomerFirstName(details.firstName);
        setCustomerLastName(details.lastName);
        setCustomerEmail(details.email);
        setCustomerPhoneNumber(details.phoneNumber);
    }

    /**
     * Errors from reading the stored details are dropped, and the customer fields keep their
     * current values.
     */
    private void errorFillingCustomerDetails(Throwable error) {
    }

    /**
     * When the value is null, the default is written with setValue, the same path a normal write
     * takes, so a getter can itself change state. The default argument is evaluated on every call,
     * even when it is not used.
     */
    private <T> VolatileState<T> nonNullWorkingState(VolatileState<T> vs, T defaultValue) {
        if (vs.getValue() == null) {
            vs.setValue(defaultValue);
        }

        return vs;
    }

    /**
     * A null ticket is ignored.
     */
    @Override
    public void removeTicket(Ticket ticket) {
        if (ticket != null) {
            ticketRepository.removeTicket(ticket);
        }
    }

    @Override
    public void removeTickets(List<Ticket> ticketList) {
        if (ticketList != null) {
            ticketRepository.removeTickets(ticketList);
        }
    }

    /**
     * Order of steps: clear the session links and seat selections, rebuild the VolatileState
     * fields, point orderId at "DEFAULT" and delete its tickets, zero the totals, then notify. The
     * flow type, deal vouchers, session-based delivery fee, seat-first flag, cinema operator and
     * loyalty payable value are not touched.
     */
    @Override
    public void reset(boolean isCustomerLoggedIn) {

        friendsBookingInfo = null;
        selectedSession = null;

        seatingData.resetAllSeatSelections();

        isLoggedIn = isCustomerLoggedIn;

        cinemaId = new VolatileState<>(orderStateChangedListener);
        filmId = new VolatileState<>(orderStateChangedListener);
        prompted3DGlassesAlready = new VolatileState<>(orderStateChangedListener);
        mCustomerPopulatedThroughLoyaltyAlready = new VolatileState<>(orderStateChangedListener);
        mOrderTimeout = new VolatileState<>(orderStateChangedListener);
        mOrderComment = new VolatileState<>(orderStateChangedListener);
        mIndexingSessionId = new VolatileState<>(orderStateChangedListener);

        // We reset by deleting all the tickets for the default order.
        orderId = "DEFAULT";
        ticketRepository.clearAllTicketsForOrder(orderId);
        concessionDeliveryMode = new VolatileState<>(orderStateChangedListener);

        // The booking fee gets its own listener: a new value recomputes the total and posts both
        // the total and state events.
        mBookingFeeCents = new VolatileState<>(new VolatileState.ValueChangeListener<Integer>() {

            @Override
            public void onNewValue(Integer value) {
                calculateOrderTotal();
                notifyTotalChanged();
            }
        });

        customerFirstName = new VolatileState<>(orderStateChangedListener);
        customerLastName = new VolatileState<>(orderStateChangedListener);
        customerEmail = new VolatileState<>(orderStateChangedListener);
        customerPhoneNumber = new VolatileState<>(orderStateChangedListener);
        mSelectedSeats = new VolatileState<>(orderStateChangedListener);
        mTicketingSessionId = new VolatileState<>(orderStateChangedListener);
        zipCode = new VolatileState<>(orderStateChangedListener);
        mBookingId = new VolatileState<>(orderStateChangedListener);
        mCurrentlySelectedDate = new VolatileState<>(orderStateChangedListener);
        mLinkingBookingId = new VolatileState<>(orderStateChangedListener);
        mLinkingBookingSessionId = new VolatileState<>(orderStateChangedListener);

        mOrderTotalCents = 0;
        mLoyaltyPointsSpent = 0;

        mConfirmedSeatsInOrder = new ArrayList<>();

        // Called after mBookingFeeCents is rebuilt, so concession selection listeners find every
        // field initialised.
        selectedConcessions.clear();

        savedPurchaseFlowState = null;

        // Posted to the main looper, so it is delivered after the reset subject below has already
        // emitted synchronously.
        getMainLooperHandler().post(() -> postOrderStateChangedEvent());

        orderStateResetSubject.onNext(Unit.INSTANCE);

        orderStateStorage.clear();
        // The stored order id is set to null while the in-memory orderId stays "DEFAULT".
        orderIdStorage.setOrderId(null);
        tag = InviteFriendsHelper.generateInviteTag();
        acceptedTermsAndConditions = false;

        mTipInCents = 0;
    }

    @Override
    public void resetOcbcPayment() {
        ocbcPaymentCompleted.onNext(OcbcPaymentStatus.IDLE);
    }

    /**
     * Unlinks the session but keeps the cinema id, the ticketing session's seats and the tickets.
     * Because the id fields are set to null, their next read through the accessors stores ""
     * again.
     */
    @Override
    public void resetSelectedSession() {
        selectedSession = null;
        setFilmId(null);
        setIndexingSessionId(null);
        setTicketingSessionId(null);
    }

    private void postOrderStateChangedEvent() {
        bus.post(new OrderStateChangedEvent());
    }

    @Override
    public void setAcceptedTermsAndConditions(boolean acceptedTermsAndConditions) {
        this.acceptedTermsAndConditions = acceptedTermsAndConditions;
    }

    @Override
    public void setBookingFeeInCents(int bookingFeeInCents) {
        getBookingFeeInCentsVs().setValue(bookingFeeInCents);
    }

    @Override
    public void setBookingId(String mBookingId) {
        getBookingIdVs().setValue(mBookingId);
    }

    @Override
    public void setCinemaId(String cinemaId) {
        getCinemaIdVs().setValue(cinemaId);
    }

    @Override
    public void setConcessionDeliveryMode(int concessionDeliveryMode) {
        getConcessionDeliveryModeVs().setValue(concessionDeliveryMode);
    }

    @Override
    public void setConfirmedSeatsInOrder(@NonNull List<Seat> confirmedSeatsInOrder) {
        this.mConfirmedSeatsInOrder = confirmedSeatsInOrder;
    }

    @Override
    public void setCurrentCinemaOperator(String currentCinemaOperator) {
        this.currentCinemaOperator = currentCinemaOperator;
    }

    @Override
    public void setCurrentFlowType(@NonNull StateMachineFlowType flowType) {
        stateMachineFlowType = flowType;
    }

    @Override
    public void setCurrentlySelectedDate(DateTime currentlySelectedDate) {
        getCurrentlySelectedDateVs().setValue(currentlySelectedDate);
    }

    @Override
    public void setCustomerEmail(String customerEmail) {
        getCustomerEmailVs().setValue(customerEmail);
    }

    @Override
    public void setCustomerFirstName(String customerFirstName) {
        getCustomerFirstNameVs().setValue(customerFirstName);
    }

    @Override
    public void setCustomerLastName(String customerLastName) {
        getCustomerLastNameVs().setValue(customerLastName);
    }

    @Override
    public void setCustomerPhoneNumber(String customerPhoneNumber) {
        getCustomerPhoneNumberVs().setValue(customerPhoneNumber);
    }

    @Override
    public void setCustomerPopulatedThroughLoyalty(boolean prompted) {
        isCustomerPopulatedThroughLoyaltyAlreadyVs().setValue(prompted);
    }

    @Override
    public void setDealVouchers(@NonNull List<OrderDealVoucher> dealVouchers) {
        this.dealVouchers = dealVouchers;
    }

    @Override
    public void setFilmId(String filmId) {
        getFilmIdVs().setValue(filmId);
    }

    @Override
    public void setFriendsBookingInfo(BookingTagInfo bookingTagInfo) {
        this.friendsBookingInfo = bookingTagInfo;
    }

    @Override
    public void setIndexingSessionId(String indexingSessionId) {
        getIndexingSessionIdVs().setValue(indexingSessionId);
    }

    @Override
    public void setLinkedBookingId(String mLinkingBookingId) {
        getLinkedBookingIdVs().setValue(mLinkingBookingId);
    }

    @Override
    public void setLinkedBookingSessionId(String linkingBookingSessionId) {
        getLinkingBookingSessionIdVs().setValue(linkingBookingSessionId);
    }

    @Override
    public void setLoggedIn(boolean isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }

    @Override
    public void setLoyaltyPointsPayableValueInCents(int loyaltyPointsPayableValueInCents) {
        mLoyaltyPointsPayableValueInCents = loyaltyPointsPayableValueInCents;
    }

    @Override
    public void setLoyaltyPointsSpent(float loyaltyPointsSpend) {
        mLoyaltyPointsSpent = loyaltyPointsSpend;
    }

    @Override
    public void setOrderComment(String orderComment) {
        getOrderCommentVs().setValue(orderComment);
    }

    /**
     * Only switches which order's tickets are read. No total is recomputed and no event is posted.
     */
    @Override
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void setOrderTimeOutDateTime(DateTime orderTimeOutDateTime) {
        getOrderTimeoutDateTimeVs().setValue(orderTimeOutDateTime);
    }

    @Override
    public void setPrompted3dGlassesAlready(boolean prompted) {
        prompted3DGlassesAlreadyVs().setValue(prompted);
    }

    @Override
    public void setSavedPurchaseFlowState(ISavedPurchaseFlowStateProvider.SavedPurchaseFlowState state) {
        savedPurchaseFlowState = state;
    }

    @Override
    public void setSeatFirstOrdering(boolean seatFirstOrdering) {
        this.isSeatFirstOrdering = seatFirstOrdering;
    }

    @Override
    public void setSelectedSeats(SelectedSeats selectedSeats) {
        getSelectedSeatsVs().setValue(selectedSeats);
    }

    /**
     * Each id setter fires the change listener, so one call queues several OrderStateChangedEvent
     * posts.
     */
    @Override
    public void setSelectedSession(@NonNull Session selectedSession) {
        this.selectedSession = selectedSession;

        setFilmId(selectedSession.getFilmId());
        setCinemaId(selectedSession.getCinemaId());
        setCurrentCinemaOperator(selectedSession.cinemaOperatorCode);
        setIndexingSessionId(selectedSession.getID());
        setTicketingSessionId(selectedSession.getSessionId());
    }

    /**
     * Clears the tickets under the current orderId and then adds the given list; the two steps
     * reach the repository as separate operations.
     */
    @Override
    public void setSelectedTickets(List<Ticket> tickets) {
        // Remove the previously selected tickets...
        ticketRepository.clearAllTicketsForOrder(orderId);

        // ... and add the new ones
        ticketRepository.addTickets(tickets);
    }

    @Override
    public void setSessionBasedInSeatDeliveryFee(InSeatDeliveryFee sessionBasedInSeatDeliveryFee) {
        this.sessionBasedInSeatDeliveryFee = sessionBasedInSeatDeliveryFee;
    }

    @Override
    public void setTicketingSessionId(String mTicketingSessionId) {
        getTicketingSessionIdVs().setValue(mTicketingSessionId);
    }

    /**
     * No total is recomputed and no event is posted; the tip appears only the next time
     * getOrderTotalInCentsIncludingAllFees is read.
     */
    @Override
    public void setTipInCents(long pTipInCents) {
        mTipInCents = pTipInCents;
    }

    @Override
    public void setZipCode(String zipCode) {
        getZipCodeVs().setValue(zipCode);
    }
}
