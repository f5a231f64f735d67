/*
 * Sends the tickets held in the shared OrderState to the ticketing server and folds the server's
 * reply back into that state. addTickets first calls cancelOrder; once that settles, it fetches
 * the user session id, builds an AddTicketsRequest from OrderState and posts it. The response
 * updates the timeout, tickets, seat layout, fees and deals, and any selected discounts are then
 * applied as a further call. jdeferred callbacks and RxJava subscriptions all settle one Deferred:
 * it resolves with true, or it is rejected with a user-facing message string. The returned
 * Completable follows that Deferred.
 */
package nz.co.garlerex.android.movie.abc.appservice;

import android.annotation.SuppressLint;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nz.co.garlerex.android.framework.model.seating.Theatre;
import nz.co.garlerex.android.framework.service.requests.AddTicketsRequest;
import nz.co.garlerex.android.framework.service.responses.AddTicketsResponse;
import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentSettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.SeatingSettings;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;
import nz.co.garlerex.android.movie.abc.feature.deals.data.DealRepository;
import nz.co.garlerex.android.movie.abc.feature.order.Order;
import nz.co.garlerex.android.movie.abc.feature.order.OrderV1MapperKt;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.CannotOrderDiscountException;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.DiscountsRepository;
import nz.co.garlerex.android.movie.abc.feature.ticketlist.Ticket;
import nz.co.garlerex.android.movie.abc.feature.ticketlist.TicketType;
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager;
import nz.co.garlerex.android.movie.abc.service.restticketing.CannotAddTicketsException;
import nz.co.garlerex.android.movie.abc.service.restticketing.IRestTicketingApi;
import nz.co.garlerex.android.movie.abc.service.tasks.RequestFactory;
import nz.co.garlerex.android.movie.abc.utils.OrderStateUtilsKt;
import nz.co.garlerex.android.movie.abc.utils.OrderTimeout;
import nz.co.garlerex.android.movie.abc.utils.RxHelperKt;
import nz.co.garlerex.android.movie.mobileApi.models.ExtendedResultCode;

import org.jdeferred.Deferred;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

import io.reactivex.Completable;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.inject.Inject;
import timber.log.Timber;
import unnamed.ThirdPartyMemberScheme;
import unnamed.TicketDiscount;
import unnamed.ConnectTicketType;
import kotlin.Unit;

public class TicketingServiceImpl implements TicketingService {
    private final IRestTicketingApi restTicketingApi;

    private final OrderState orderState;
    private final ConnectivitySettings connectivitySettings;
    private final UserSessionManager userSessionManager;
    private final PaymentSettings paymentSettings;
    private final StringResources stringResources;
    private final SeatingSettings seatingSettings;
    private final SeatMapRepository seatMapRepository;
    private final DealRepository dealRepository;
    private final DiscountsRepository discountsRepository;

    @Inject
    public TicketingServiceImpl(OrderState orderState,
                         ConnectivitySettings connectivitySettings,
                         UserSessionManager userSessionManager,
                         IRestTicketingApi restTicketingApi,
                         PaymentSettings paymentSettings,
                         StringResources stringResources,
                         SeatingSettings seatingSettings,
                         SeatMapRepository seatMapRepository,
                         DealRepository dealRepository,
                         LoyaltyService loyaltyService,
                         DiscountsRepository discountsRepository) {
        this.orderState = orderState;
        this.connectivitySettings = connectivitySettings;
        this.userSessionManager = userSessionManager;
        this.restTicketingApi = restTicketingApi;
        this.paymentSettings = paymentSettings;
        this.stringResources = stringResources;
        this.seatingSettings = seatingSettings;
        this.seatMapRepository = seatMapRepository;
        this.dealRepository = dealRepository;
        this.discountsRepository = discountsRepository;
    }

    /**
     * SkipAutoAllocation mirrors the sofa flag, so when whole sofas must be filled the server does
     * not pick seats on its own. ReturnOrder and ReturnSeatData are set because
     * handleSuccessfulAddTicketsResponse reads response.Order and response.SeatLayoutData.
     */
    private AddTicketsRequest getAddTicketsRequest(boolean shouldSofaFill, String userSessionId) {
        AddTicketsRequest request = RequestFactory.create(AddTicketsRequest.class, connectivitySettings);

        request.CinemaId = orderState.getCinemaId();
        request.ExcludeAreasWithoutTickets = false;
        request.IncludeAllSeatPriorities = true;
        request.IncludeSeatNumbers = true;
        request.ProcessOrderValue = true;
        request.ReturnOrder = true;
        request.SessionId = orderState.getTicketingSessionId();
        request.SkipAutoAllocation = shouldSofaFill;
        request.TicketTypes = toConnectTicketType(orderState.getSelectedTickets());
        request.UserSelectedSeatingSupported = true;
        request.UserSessionId = userSessionId;
        request.ReturnSeatData = true;

        return request;
    }

    /**
     * Maps a failure to a string resource. A CannotAddTicketsException carrying SeatsUnavailable
     * gives the capacity message, and a CannotOrderDiscountException gives the discount message.
     * Anything else, such as a VolleyError or the IllegalStateException raised for a dropped
     * connection, gets the generic saving-tickets message.
     */
    private String getErrorMessage(Throwable error) {
        if (error instanceof CannotAddTicketsException &&
                ((CannotAddTicketsException) error).getExtendedResultCode() == ExtendedResultCode.SeatsUnavailable) {
            return stringResources.getString(R.string.ticket_selection_error_allocation_capacity_error);
        }
        if (error instanceof CannotOrderDiscountException) {
            return stringResources.getString(R.string.ticket_discount_apply_failed_message);
        }
        return stringResources.getString(R.string.ticket_selection_error_saving_tickets);
    }

    /**
     * Runs only after handleAddTicketsResponse has confirmed that response.Order is present. This
     * method reads Sessions[0], and any exception it throws is caught by that caller and turned
     * into an UnexpectedError rejection.
     */
    private void handleSuccessfulAddTicketsResponse(AddTicketsResponse response) {
        OrderTimeout.resetTimeoutValue(orderState, paymentSettings);
        OrderStateUtilsKt.addTicketsFromServer(orderState, OrderV1MapperKt.toDomain(response.Order));

        // The layout key is CinemaId and the first session's SessionId joined by a dash: cinema
        // 0001 with session 42 gives 0001-42. A missing SeatLayoutData is stored as an empty
        // Theatre, so a layout is always persisted.
        final String cinemaSessionId = response.Order.CinemaId + "-" + response.Order.Sessions[0].SessionId;
        Theatre theatre = response.SeatLayoutData != null ? response.SeatLayoutData : new Theatre();
        seatMapRepository.persistSeatLayoutAndUpdateOrder(theatre, cinemaSessionId);
        orderState.setBookingFeeInCents(response.Order.BookingFeeValueCents);
        // The in-seat delivery fee comes from the session chosen in OrderState, not from the
        // server response.
        orderState.setSessionBasedInSeatDeliveryFee(orderState.getSelectedSession().getInSeatDeliveryFee());
    }

    /**
     * Used after discounts are applied: the booking fee comes from the discounted order and
     * replaces the fee set from the add-tickets response.
     */
    private void applyAddedOrder(Deferred<Object, String, Void> deferred, Order order) {
        deferred.resolve(true);
        dealRepository.update(order, true, true);
        orderState.setBookingFeeInCents(order.getBookingFeeInCents());
    }

    private void failAddTickets(Deferred<Object, String, Void> promise, Throwable error) {
        promise.reject(getErrorMessage(error));
    }

    /**
     * The branches run in a fixed order. A missing or bad Order rejects with the server's extended
     * result code. A failure while storing the response rejects with UnexpectedError. Discounts
     * are handled only after both checks pass, and each path settles the deferred once.
     */
    private void handleAddTicketsResponse(Deferred<Object, String, Void> deferred, AddTicketsResponse response) {
        if ((response.Order == null) || restTicketingApi.isBadData(response)) {
            failAddTickets(deferred, new CannotAddTicketsException(response.ExtendedResultCode));
            return;
        }

        try {
            handleSuccessfulAddTicketsResponse(response);
        } catch (Throwable e) {
            Timber.e(e);
            FirebaseCrashlytics.getInstance().recordException(e);
            failAddTickets(deferred, new CannotAddTicketsException(ExtendedResultCode.UnexpectedError));
            // The deferred is already rejected; resolving it later would throw
            return;
        }

        // Discounts are read after the response's tickets are in OrderState. With none, deals are
        // updated from the add-tickets order before the deferred resolves; otherwise the discount
        // call's own result decides success or failure.
        List<TicketDiscount> discounts = OrderStateUtilsKt.getAllDiscounts(orderState);

        if (discounts.size() > 0) {
            discountsRepository.applyDiscounts(discounts).subscribe(
                    order -> applyAddedOrder(deferred, order),
                    discountError -> failAddTickets(deferred, discountError));
        } else {
            Order order = OrderV1MapperKt.toDomain(response.Order);
            dealRepository.update(order, true, true);
            deferred.resolve(true);
        }
    }

    private void failAddTicketsVolley(Deferred<Object, String, Void> deferred, VolleyError volleyError) {
        deferred.reject(getErrorMessage(volleyError));
    }

    private void sendAddTickets(boolean requestedSofaFilling,
                                Deferred<Object, String, Void> promise,
                                String sessionId) {
        AddTicketsRequest request = getAddTicketsRequest(requestedSofaFilling, sessionId);
        restTicketingApi.addTickets(request)
                .done(r -> handleAddTicketsResponse(promise, r))
                .fail(e -> failAddTicketsVolley(promise, e));
    }

    /**
     * A VolleyError with no networkResponse means no HTTP reply arrived, so the flow stops with
     * the generic message. A successful cancel, or a server error reply, lets adding tickets go
     * ahead.
     */
    private void processCancelOrderResult(Deferred deferred, boolean requestedSofaFilling, Promise.State state, Unit unit, VolleyError error) {
        if (error != null && error.networkResponse == null) {
            deferred.reject(getErrorMessage(new IllegalStateException()));
        } else {
            userSessionManager.getUserSessionId()
                    .subscribe(
                            sessionId -> sendAddTickets(requestedSofaFilling, deferred, sessionId),
                            e -> deferred.reject(e.getMessage()));
        }
    }

    private static int compareByTicketCode(ConnectTicketType first, ConnectTicketType second) {
        return first.TicketTypeCode.compareTo(second.TicketTypeCode);
    }

    /**
     * Turns each selected Ticket into its own ConnectTicketType with Qty 1, so two identical
     * tickets become two entries rather than one entry with Qty 2. The three branches differ in
     * barcode data. Third-party member tickets send the type's barcode, or an empty string when it
     * is null, and the ticket barcode as the member card. Vouchers send the ticket's barcode, pin
     * and area category. All other tickets send the ticket barcode with the type's pin.
     */
    private ConnectTicketType[] toConnectTicketType(List<Ticket> selectedTickets) {
        List<ConnectTicketType> types = new ArrayList<>();
        for (Ticket ticket : selectedTickets) {
            TicketType type = ticket.getType();
            ConnectTicketType connectTicketType = new ConnectTicketType();

            switch (type.getTicketCategory()) {
                case THIRD_PARTY_MEMBER_TICKETS:
                    connectTicketType.BookingFeeOverride = type.getBookingFeeOverridePriceCents();
                    connectTicketType.Qty = 1;
                    connectTicketType.TicketTypeCode = type.getTicketTypeCode();
                    connectTicketType.PriceInCents = (int) type.getPriceInCents();
                    connectTicketType.OptionalAreaCatSequence = 2;
                    connectTicketType.OptionalBarcode = type.getOptionalBarcode() != null ? type.getOptionalBarcode() : "";
                    ThirdPartyMemberScheme thirdPartyMemberScheme = new ThirdPartyMemberScheme();
                    thirdPartyMemberScheme.MemberCard = ticket.getBarcode();
                    connectTicketType.ThirdPartyMemberScheme = thirdPartyMemberScheme;
                    connectTicketType.LoyaltyRecognitionId = type.getLoyaltyRecognitionId();
                    types.add(connectTicketType);
                    break;
                case VOUCHER:
                    connectTicketType.BookingFeeOverride = type.getBookingFeeOverridePriceCents();
                    connectTicketType.Qty = 1;
                    connectTicketType.TicketTypeCode = type.getTicketTypeCode();
                    connectTicketType.PriceInCents = (int) type.getPriceInCents();
                    connectTicketType.OptionalAreaCatSequence = 2;
                    connectTicketType.OptionalBarcode = ticket.getBarcode();
                    connectTicketType.OptionalBarcodePin = ticket.getPin();
                    connectTicketType.OptionalAreaCategoryCode = ticket.getType().getAreaCategoryCode();
                    connectTicketType.LoyaltyRecognitionId = type.getLoyaltyRecognitionId();
                    types.add(connectTicketType);
                    break;
                default:
                    connectTicketType.BookingFeeOverride = type.getBookingFeeOverridePriceCents();
                    connectTicketType.Qty = 1;
                    connectTicketType.TicketTypeCode = type.getTicketTypeCode();
                    connectTicketType.PriceInCents = (int) type.getPriceInCents();
                    connectTicketType.OptionalAreaCatSequence = 2;
                    connectTicketType.OptionalBarcode = ticket.getBarcode();
                    connectTicketType.OptionalBarcodePin = type.getOptionalBarcodePin();
                    connectTicketType.LoyaltyRecognitionId = type.getLoyaltyRecognitionId();
                    types.add(connectTicketType);
                    break;
            }
        }

        // Collections.sort is stable, so tickets that share a TicketTypeCode keep their selection
        // order. For example, codes B1, A, B2 (where B1 and B2 share code B) become A, B1, B2.
        Collections.sort(types, TicketingServiceImpl::compareByTicketCode);
        return types.toArray(new ConnectTicketType[0]);
    }

    /**
     * The returned Completable is built by RxHelperKt.asCompletable from the deferred's promise,
     * and no request is sent until cancelOrder settles. The return values of always and subscribe
     * are not kept, which is what the CheckResult suppression covers.
     */
    @Override
    @SuppressLint("CheckResult")
    public Completable addTickets() {
        // Only FILL_ENTIRE_SOFA turns sofa filling on; any other MustFillSofa value sends
        // SkipAutoAllocation as false.
        boolean requestedSofaFilling = seatingSettings.getMustFillSofa() == SeatingSettings.MustFillSofa.FILL_ENTIRE_SOFA;

        Deferred<Object, String, Void> deferred = new DeferredObject<>();

        // always chains the add request behind cancelOrder, so it waits for that call to finish
        // whether it succeeded or failed.
        restTicketingApi.cancelOrder().always(
                (state, unit, error) -> processCancelOrderResult(deferred, requestedSofaFilling, state, unit, error));

        return RxHelperKt.asCompletable(deferred::promise);
    }
}
