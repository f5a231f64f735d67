/*
 * Runs the payment and order-completion calls for an order: external wallet and external payments,
 * confirming an order through the mobile API, card wallet lookups, Braintree token requests and
 * applying or removing loyalty points. The older calls return jdeferred promises and register each
 * in-flight promise in the PromiseManager under a string key, so a repeat call with the same key
 * returns the registered promise instead of sending a second request. The newer calls return
 * RxJava Singles. The order id, loyalty session token, OrderState and customer details are read at
 * request time to fill each request. When the server says both payment and order are complete,
 * externalWalletPayment hands off to finishExternalPayment. Confirm-order failures whose HTTP 500
 * body parses as a ConfirmOrderErrorResponse are turned into a PaymentException by
 * PaymentErrorParser.
 */
package nz.co.garlerex.android.movie.abc.feature.payments;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nz.co.garlerex.android.framework.service.KeyValuePair;
import nz.co.garlerex.android.framework.service.requests.ApplyLoyaltyPointsRequest;
import nz.co.garlerex.android.framework.service.requests.ExternalWalletPaymentRequest;
import nz.co.garlerex.android.framework.service.requests.GetCardWalletRequest;
import nz.co.garlerex.android.framework.service.requests.RemoveLoyaltyPointsRequest;
import nz.co.garlerex.android.framework.service.requests.StartExternalPaymentRequest;
import nz.co.garlerex.android.framework.service.responses.ApplyLoyaltyPointsResponse;
import nz.co.garlerex.android.framework.service.responses.ExternalWalletPaymentResponse;
import nz.co.garlerex.android.framework.service.responses.GetCardWalletResponse;
import nz.co.garlerex.android.framework.service.responses.loyalty.LoyaltyMemberV2MapperKt;
import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.appservice.BookingService;
import nz.co.garlerex.android.movie.abc.appservice.IBookingCollectionService;
import nz.co.garlerex.android.movie.abc.appservice.IErrorFactory;
import nz.co.garlerex.android.movie.abc.appservice.INotificationInfoCollectionService;
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService;
import nz.co.garlerex.android.movie.abc.appservice.PromiseManager;
import nz.co.garlerex.android.movie.abc.appservice.ServiceError;
import nz.co.garlerex.android.movie.abc.dataprovider.UserSessionProvider;
import nz.co.garlerex.android.movie.abc.dataprovider.data.CardWalletData;
import nz.co.garlerex.android.movie.abc.dataprovider.data.NoDataAvailableException;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentSettings;
import nz.co.garlerex.android.movie.abc.db.loyalty.LoyaltyMemberStorage;
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface;
import nz.co.garlerex.android.movie.abc.eventbus.events.OrderTotalChangedEvent;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;
import nz.co.garlerex.android.movie.abc.feature.bookings.BookingsRepository;
import nz.co.garlerex.android.movie.abc.feature.payments.braintree.BrainTreeTokenException;
import nz.co.garlerex.android.movie.abc.feature.payments.braintree.BraintreeToken;
import nz.co.garlerex.android.movie.abc.feature.payments.braintree.BraintreeTokenEntity;
import nz.co.garlerex.android.movie.abc.feature.payments.errors.PaymentException;
import nz.co.garlerex.android.movie.abc.feature.payments.models.ExternalWalletPaymentResult;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.PaymentErrorMapperKt;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.PaymentErrorParser;
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManager;
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionManagerKt;
import nz.co.garlerex.android.movie.abc.feature.userSessionManager.UserSessionToken;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.BookingTagInfo;
import nz.co.garlerex.android.movie.abc.models.Customer;
import nz.co.garlerex.android.movie.abc.models.WalletCard;
import nz.co.garlerex.android.movie.abc.promises.MainThreadDeferredObject;
import nz.co.garlerex.android.movie.abc.service.MappingService;
import nz.co.garlerex.android.movie.abc.service.payment.ICustomerService;
import nz.co.garlerex.android.movie.abc.service.payment.PaymentApi;
import nz.co.garlerex.android.movie.abc.service.restticketing.IRestTicketingApi;
import nz.co.garlerex.android.movie.abc.service.tasks.RequestFactory;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.ConcessionItemDeliveryModeHelper;
import nz.co.garlerex.android.movie.abc.utils.Promises;
import nz.co.garlerex.android.movie.mobileApi.models.ConfirmOrderErrorResponse;
import nz.co.garlerex.android.movie.mobileApi.models.ConfirmOrderRequest;
import nz.co.garlerex.android.movie.mobileApi.models.ConfirmOrderResponse;
import nz.co.garlerex.android.movie.mobileApi.models.ExtendedResultCode;
import nz.co.garlerex.android.movie.mobileApi.models.PaymentInfoEntity;
import nz.co.garlerex.android.movie.mobileApi.models.ResponseError;
import nz.co.garlerex.android.movie.mobileApi.service.MobileApi;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;
import org.jdeferred.Promise;
import org.jdeferred.android.AndroidDoneCallback;
import org.jdeferred.android.AndroidExecutionScope;
import org.jdeferred.impl.DeferredObject;

import unnamed.MasterPassCard;
import unnamed.HashUtils;
import com.google.inject.Inject;
import unnamed.JsonDeserializer;
import unnamed.LoyaltyMember;
import unnamed.PaymentRequest;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import unnamed.PaymentResponse;
import unnamed.StringChecks;

/**
 * Keeps no mutable state of its own; all state lives in the injected collaborators, which are
 * assigned once in the constructor.
 */
public class PaymentService implements IPaymentService {
    /**
     * Holds in-flight promises by key; contains/get/add are used together so that concurrent
     * callers with the same key share one request.
     */
    private final PromiseManager promiseManager;
    private final UserSessionProvider userSessionProvider;
    private final ConnectivitySettings connectivitySettings;
    private final PaymentSettings paymentSettings;
    private final IRestTicketingApi restTicketingApi;
    private final MobileApi mobileApi;
    private final IErrorFactory errorFactory;
    private final StringResources stringResources;
    private final BookingService bookingService;
    private final LoyaltyService loyaltyService;
    private final PaymentErrorParser paymentErrorParser;
    /**
     * Supplies tags, flow flags, zip code and the order comment when requests are built, and has
     * its OCBC payment state reset after finishExternalPayment gets a booking.
     */
    private final OrderState orderState;
    private final ICustomerService customerService;
    private final INotificationInfoCollectionService notificationInfoCollectionService;
    /**
     * Cache of mapped loyalty wallet cards; read when getLoyaltyCardWallet is asked for cached
     * data and overwritten after each successful network fetch.
     */
    private final CardWalletData cardWalletStorage;
    private final MappingService mappingService;
    private final PaymentApi paymentApi;
    private final BusInterface busInterface;
    private final LoyaltyMemberStorage loyaltyMemberStorage;
    /**
     * Receives the booking mapped from a confirmed order in processConfirmedOrder, before the
     * booking is persisted through bookingService.
     */
    private final BookingsRepository mBookingRepository;
    private final IBookingCollectionService bookingCollectionService;
    private final UserSessionManager userSessionManager;

    /**
     * Constructed by Guice injection; every argument is stored as given, with no null checks.
     */
    @Inject
    public PaymentService(PromiseManager promiseManager, OrderState orderState,
                          ConnectivitySettings connectivitySettings,
                          PaymentSettings paymentSettings, IRestTicketingApi restTicketingApi,
                          MobileApi mobileApi, IErrorFactory errorFactory,
                          StringResources stringResources, BookingService bookingService,
                          CardWalletData cardWalletStorage, MappingService mappingService,
                          LoyaltyService loyaltyService, ICustomerService customerService,
                          INotificationInfoCollectionService notificationInfoCollectionService,
                          IBookingCollectionService bookingCollectionService, PaymentErrorParser paymentErrorParser,
                          PaymentApi paymentApi, LoyaltyMemberStorage loyaltyMemberStorage,
                          BusInterface busInterface, BookingsRepository bookingsRepository,
                          UserSessionProvider userSessionProvider,
                          UserSessionManager userSessionManager) {
        this.promiseManager = promiseManager;
        this.connectivitySettings = connectivitySettings;
        this.paymentSettings = paymentSettings;
        this.restTicketingApi = restTicketingApi;
        this.mobileApi = mobileApi;
        this.errorFactory = errorFactory;
        this.stringResources = stringResources;
        this.bookingService = bookingService;
        this.cardWalletStorage = cardWalletStorage;
        this.mappingService = mappingService;
        this.loyaltyService = loyaltyService;
        this.customerService = customerService;
        this.notificationInfoCollectionService = notificationInfoCollectionService;
        this.bookingCollectionService = bookingCollectionService;
        this.paymentErrorParser = paymentErrorParser;
        this.paymentApi = paymentApi;
        this.loyaltyMemberStorage = loyaltyMemberStorage;
        this.busInterface = busInterface;
        this.orderState = orderState;
        this.userSessionProvider = userSessionProvider;
        this.userSessionManager = userSessionManager;
        mBookingRepository = bookingsRepository;
    }


    /**
     * Starts an external wallet payment and resolves either with a redirect URL to open or with
     * the completed booking; callers get the shared promise if one for the same payment method is
     * still registered.
     */
    @NonNull
    @Override
    public Promise<ExternalWalletPaymentResult, PaymentError, String> externalWalletPayment(
            @NonNull final String paymentMethod, @NonNull final String cardId,
            @NonNull final String returnUrl, @Nullable final Map<String, String> configuration) {
        // Only paymentMethod goes into the key, so a second call with the same method but a
        // different cardId, returnUrl or configuration gets the first call's promise.
        String promiseId = HashUtils.combine("externalWalletPayment:", paymentMethod);
        if (promiseManager.contains(promiseId)) {
            return promiseManager.get(promiseId);
        }

        // A plain DeferredObject here, unlike the MainThreadDeferredObject used by
        // finishExternalPayment and processPayment.
        final Deferred<ExternalWalletPaymentResult, PaymentError, String> deferred =
                new DeferredObject<>();

        final ExternalWalletPaymentRequest request =
                RequestFactory.create(ExternalWalletPaymentRequest.class, connectivitySettings);
        // The order id, not the stored user session id, identifies the session for this request.
        request.UserSessionId = userSessionProvider.getOrderId();
        request.PaymentMethod = paymentMethod;
        request.CardId = cardId;
        request.ReturnUrl = returnUrl;
        // Initialised to an empty list so that a null configuration sends no transient data rather
        // than a null field.
        request.TransientData = new ArrayList<>();
        request.OrderCompletionInfo = createOrderCompletionInfo();

        if (configuration != null) {
            // Each configuration entry becomes one KeyValuePair, in the map's iteration order.
            for (Map.Entry<String, String> entry : configuration.entrySet()) {
                request.TransientData.add(new KeyValuePair(entry.getKey(), entry.getValue()));
            }
        }

        // Transport failures carry no transient data (null map); only server responses below
        // attach their TransientData to the error or result.
        restTicketingApi.externalWalletPayment(request)
                .fail(new FailCallback<VolleyError>() {
                    @Override
                    public void onFail(VolleyError result) {
                        ServiceError.Type type = ServiceError.Type.from(result);
                        String errorMessage = errorFactory.createMessage(type);
                        deferred.reject(new PaymentError(type, errorMessage, null));
                    }
                })
                .then(new DoneCallback<ExternalWalletPaymentResponse>() {
                    @Override
                    public void onDone(final ExternalWalletPaymentResponse result) {
                        // A response flagged as bad data is rejected as a business error but keeps
                        // the server's own result code and transient data.
                        if (restTicketingApi.isBadData(result)) {
                            String errorMessage = errorFactory.createMessage(
                                    ServiceError.Type.BusinessError);
                            deferred.reject(
                                    new PaymentError(
                                            result.getResult(),
                                            errorMessage,
                                            KeyValuePair.toMap(result.TransientData)));
                            return;
                        }
                        // The checks run in order and the first match wins: for example, a
                        // response with a redirect URL and IsPaymentCompleted false still resolves
                        // with the redirect, and only a response with no redirect, payment
                        // completed and order completed goes on to finish the order.
                        if (!StringChecks.isEmpty(result.PaymentRedirectUrl)) {
                            deferred.resolve(
                                    new ExternalWalletPaymentResult(
                                            result.PaymentRedirectUrl,
                                            returnUrl,
                                            KeyValuePair.toMap(result.TransientData)
                                    ));
                        } else if (!result.IsPaymentCompleted) {
                            deferred.reject(new PaymentError(
                                    PaymentError.Type.PaymentDeclined,
                                    stringResources.getString(R.string.web_payment_failed),
                                    KeyValuePair.toMap(result.TransientData))
                            );
                        } else if (!result.IsOrderCompleted) {
                            deferred.reject(new PaymentError(
                                    PaymentError.Type.OrderNotCompleted,
                                    stringResources.getString(R.string.web_payment_booking_not_made),
                                    KeyValuePair.toMap(result.TransientData)
                            ));
                        } else {
                            // Completes the order through the mobile API; the booking it yields is
                            // paired with this response's transient data, and its PaymentError is
                            // passed through unchanged.
                            finishExternalPayment()
                                    .fail(new FailCallback<PaymentError>() {
                                        @Override
                                        public void onFail(final PaymentError error) {
                                            deferred.reject(error);
                                        }
                                    })
                                    .then(new DoneCallback<Booking>() {
                                        @Override
                                        public void onDone(final Booking booking) {
                                            deferred.resolve(
                                                    new ExternalWalletPaymentResult(
                                                            booking,
                                                            KeyValuePair.toMap(result.TransientData)
                                                    ));
                                        }
                                    });
                        }
                    }
                });
        // Registered after the request is issued, so later calls with the same key see this
        // promise.
        promiseManager.add(promiseId, deferred.promise());
        return deferred.promise();
    }

    /**
     * Confirms an already-paid external order through the mobile API and persists the booking; the
     * fixed key means only one completion is in flight at a time.
     */
    @NonNull
    @Override
    public Promise<Booking, PaymentError, String> finishExternalPayment() {
        if (promiseManager.contains("finishExternalPayment")) {
            return promiseManager.get("finishExternalPayment");
        }

        final Deferred<Booking, PaymentError, String> deferred =
                new MainThreadDeferredObject<>();
        // The first argument is null, so no ConfirmOrderRequest body is sent; the order id and
        // loyalty session token come from the current session.
        mobileApi.completeOrderPromise(null, userSessionProvider.getOrderId(),
                loyaltyService.getLoyaltySessionToken())
                .done(new AndroidDoneCallback<ConfirmOrderResponse>() {
                    @Override
                    public AndroidExecutionScope getExecutionScope() {
                        // The BACKGROUND scope makes jdeferred run onDone off the main thread, so
                        // persistSuccessfulOrder below runs there too.
                        return AndroidExecutionScope.BACKGROUND;
                    }

                    @Override
                    public void onDone(ConfirmOrderResponse result) {
                        // Runs before the booking check, so the loyalty member update and the
                        // OrderTotalChangedEvent happen even when the response has no booking.
                        updateLoyaltyMemberAndPayHistory(result);
                        if (result.getBooking() != null) {
                            // The resolved value is whatever persistSuccessfulOrder returns, and
                            // the OCBC payment state is reset only on this success path.
                            deferred.resolve(bookingService.persistSuccessfulOrder(result.getBooking()));
                            orderState.resetOcbcPayment();
                        } else {
                            // A response without a booking is reported as a network error, with no
                            // transient data.
                            ServiceError.Type type = ServiceError.Type.NetworkError;
                            String errorMessage = errorFactory.createMessage(type);
                            deferred.reject(new PaymentError(type, errorMessage, null));
                        }
                    }
                })

                .fail(error -> handleExternalPaymentFailure(deferred, error));
        promiseManager.add("finishExternalPayment", deferred.promise());
        return deferred.promise();
    }

    /**
     * Tries the structured route first: an HTTP 500 body parsed into a PaymentException and mapped
     * to a PaymentError. If either step yields null, the error falls back to a generic
     * PaymentError built from the Volley error type.
     */
    private void handleExternalPaymentFailure(Deferred<Booking, PaymentError, String> deferred,
                                              VolleyError error) {
        PaymentException paymentException = getPaymentException(error);
        PaymentError paymentError = PaymentErrorMapperKt.toPaymentError(paymentException);
        if (paymentError != null) {
            deferred.reject(paymentError);
        } else {
            ServiceError.Type type = ServiceError.Type.from(error);
            String errorMessage = errorFactory.createMessage(type);
            deferred.reject(new PaymentError(type, errorMessage, null));
        }
    }

    /**
     * Fetches the card wallet held by an external wallet provider; promises are shared per payment
     * method.
     */
    @NonNull
    @Override
    public Promise<GetCardWalletResponse, ServiceError,
            String> getExternalCardWallet(
            @NonNull final GetCardWalletRequest.ExternalWalletParameters externalWallet) {
        String promiseId = "getExternalCardWallet:" + externalWallet.PaymentMethod;
        if (promiseManager.contains(promiseId)) {
            return promiseManager.get(promiseId);
        }

        GetCardWalletRequest request =
                RequestFactory.create(GetCardWalletRequest.class, connectivitySettings);
        // Uses the stored user session id, whereas the payment calls use the order id.
        request.UserSessionId = userSessionProvider.getStoredUserSessionId();
        request.ExternalWallet = externalWallet;

        final Deferred<GetCardWalletResponse, ServiceError, String> deferred =
                new DeferredObject<>();
        restTicketingApi.getCardWallet(request)
                .fail(new FailCallback<VolleyError>() {
                    @Override
                    public void onFail(VolleyError result) {
                        deferred.reject(errorFactory.create(ServiceError.Type.from(result)));
                    }
                })
                .then(new DoneCallback<GetCardWalletResponse>() {
                    @Override
                    public void onDone(GetCardWalletResponse getCardWalletResponse) {
                        // The response is passed back untouched when valid; there is no mapping or
                        // caching here, unlike the loyalty wallet.
                        if (restTicketingApi.isBadData(getCardWalletResponse)) {
                            deferred.reject(errorFactory.create(
                                    ServiceError.Type.BusinessError));
                        } else {
                            deferred.resolve(getCardWalletResponse);
                        }
                    }
                });
        promiseManager.add(promiseId, deferred.promise());
        return deferred.promise();
    }

    /**
     * Returns the logged-in loyalty member's wallet cards, from the cache when allowed and
     * available, otherwise from the ticketing API.
     */
    @NonNull
    @Override
    public Promise<List<WalletCard>, ServiceError, String> getLoyaltyCardWallet(final boolean useCached) {
        if (!loyaltyService.isMemberLoggedIn()) {
            // Without a logged-in member this rejects at once with Unauthorised, and nothing is
            // registered in the promise manager.
            return Promises.reject(errorFactory.create(ServiceError.Type.Unauthorised));
        }

        // Keyed by member id, so a different member never receives another member's in-flight
        // promise.
        String promiseId =
                "getLoyaltyCardWallet:" + loyaltyService.getLoyaltyMemberId();
        // This runs before the cache check, so an in-flight network request is returned even when
        // useCached is true.
        if (promiseManager.contains(promiseId)) {
            return promiseManager.get(promiseId);
        }

        final Deferred<List<WalletCard>, ServiceError, String> deferred =
                new DeferredObject<>();
        // The cached path resolves at once and returns without registering a promise, so it never
        // blocks later network calls.
        if (useCached && cardWalletStorage.hasData()) {
            try {
                deferred.resolve(cardWalletStorage.getData());
                return deferred.promise();
            } catch (NoDataAvailableException e) {
                // This shouldn't be possible but we'll still default back to the backend call
            }
        }

        GetCardWalletRequest request =
                RequestFactory.create(GetCardWalletRequest.class, connectivitySettings);
        // No ExternalWallet is set, which distinguishes this loyalty wallet request from
        // getExternalCardWallet.
        request.UserSessionId = userSessionProvider.getStoredUserSessionId();

        restTicketingApi.getCardWallet(request)
                .fail(new FailCallback<VolleyError>() {
                    @Override
                    public void onFail(VolleyError result) {
                        deferred.reject(errorFactory.create(ServiceError.Type.from(result)));
                    }
                })
                .then(new DoneCallback<GetCardWalletResponse>() {
                    @Override
                    public void onDone(GetCardWalletResponse getCardWalletResponse) {
                        if (restTicketingApi.isBadData(getCardWalletResponse)) {
                            deferred.reject(errorFactory.create(
                                    ServiceError.Type.BusinessError));
                        } else {
                            // A null Cards array yields an empty list, which is still stored and
                            // resolved.
                            List<WalletCard> cards = new ArrayList<>();
                            if (null != getCardWalletResponse.Cards) {
                                for (MasterPassCard item : getCardWalletResponse.Cards) {
                                    cards.add(mappingService.mapWalletCard(item));
                                }
                            }
                            // Storage is written before the promise resolves, so callbacks that
                            // read the cache see the new cards.
                            cardWalletStorage.setData(cards);
                            deferred.resolve(cards);
                        }
                    }
                });
        promiseManager.add(promiseId, deferred.promise());
        return deferred.promise();
    }

    /**
     * Confirms the order with the collected payments and emits the persisted booking, or a
     * PaymentException when the server's error body can be parsed.
     */
    @NonNull
    @Override
    public Single<Booking> processPayment(List<PaymentRequest> paymentInfo) {
        MainThreadDeferredObject<Booking, PaymentError, String> deferred =
                new MainThreadDeferredObject<>();
        ConfirmOrderRequest request = createConfirmOrderRequest(paymentInfo);

        // Tags are set only for ticket flows; both food-and-drink flows leave them unset.
        if (!orderState.isFoodAndDrinkFlow() && !orderState.isFoodAndDrinkFromExistingBooking()) {
            BookingTagInfo friendsBookingInfo = orderState.getFriendsBookingInfo();
            // The friends-booking tag applies only when its session matches the current ticketing
            // session; for example, friend info for session A while ticketing session B falls back
            // to orderState.getTag().
            if (friendsBookingInfo != null
                    && friendsBookingInfo.getSessionId().equals(orderState.getTicketingSessionId())) {
                request.setTags(new String[]{friendsBookingInfo.getTag()});
            } else {
                request.setTags(new String[]{orderState.getTag()});
            }
        }

        // sendWithRetry supplies the UserSessionToken used to send the same request. A confirmed
        // response is turned into a booking, and any error from sending or processing goes through
        // mapOrderFailure.
        return
                UserSessionManagerKt.sendWithRetry(userSessionManager,
                        token -> sendConfirmOrderRequest(request, token))
                        .flatMap(this::processConfirmedOrder)
                        .onErrorResumeNext(this::mapOrderFailure);
    }

    /**
     * The order session id and the loyalty session token both come from the token the retry helper
     * passes in, not from userSessionProvider.
     */
    private Single<ConfirmOrderResponse> sendConfirmOrderRequest(ConfirmOrderRequest request, UserSessionToken token) {
        return mobileApi.completeOrder(request, token.getOrderSessionId(), token.getLoyaltySessionToken());
    }

    /**
     * Updates loyalty data and posts the total-changed event first. It then maps the booking,
     * stamps its collected date and stores it in the repository, and emits the booking returned by
     * persistSuccessfulOrder for the same API booking. Any exception thrown along the way is
     * turned into an error Single instead of escaping the flatMap.
     */
    private SingleSource<Booking> processConfirmedOrder(ConfirmOrderResponse value) {
        try {
            updateLoyaltyMemberAndPayHistory(value);
            if (value.getBooking() != null) {
                Booking booking = mappingService.mapBooking(value.getBooking());
                booking.collectedDate = bookingCollectionService.getCollectedDate(booking);
                mBookingRepository.storeBooking(booking);
                return Single.just(bookingService.persistSuccessfulOrder(value.getBooking()));
            }
            // A missing booking becomes a plain Throwable carrying the network-error message and
            // no cause, which mapOrderFailure then passes through unchanged.
            return Single.error(new Throwable(errorFactory.createMessage(ServiceError.Type.NetworkError), null));
        } catch (Throwable throwable) {
            return Single.error(throwable);
        }
    }

    /**
     * Only VolleyError and ResponseError are inspected. Any other throwable, or one whose body
     * does not parse into a PaymentException, is re-emitted as it is.
     */
    private Single<Booking> mapOrderFailure(Throwable throwable) {
        PaymentException paymentException = null;
        if (throwable instanceof VolleyError) {
            paymentException = getPaymentException((VolleyError) throwable);
        } else if (throwable instanceof ResponseError) {
            paymentException = getPaymentException((ResponseError) throwable);
        }

        if (paymentException != null) {
            return Single.error(paymentException);
        }

        return Single.error(throwable);
    }

    /**
     * Only an HTTP 500 with a body that deserializes to ConfirmOrderErrorResponse produces an
     * exception; no response, another status or an unparsable body all give null.
     */
    private PaymentException getPaymentException(VolleyError error) {
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null) {
            if (networkResponse.statusCode == 500) {
                // The raw bytes are decoded with the platform default charset before JSON parsing.
                String responseData = new String(networkResponse.data);
                ConfirmOrderErrorResponse responseError = JsonDeserializer.fromJson(ConfirmOrderErrorResponse.class, responseData);
                if (responseError != null) {
                    return paymentErrorParser.checkPaymentResponseForErrors(responseError);
                }
            }
        }

        return null;
    }

    /**
     * The status code is checked for null before the comparison with 500, because unboxing a null
     * status code would throw.
     */
    private PaymentException getPaymentException(ResponseError error) {
        if (error != null && error.getStatusCode() != null && error.getStatusCode() == 500 && error.getResponse() != null) {
            ConfirmOrderErrorResponse responseError = JsonDeserializer.fromJson(ConfirmOrderErrorResponse.class, error.getResponse());
            if (responseError != null) {
                return paymentErrorParser.checkPaymentResponseForErrors(responseError);
            }
        }

        return null;
    }

    /**
     * Stores the domain-mapped loyalty member only when the response carries one, but posts
     * OrderTotalChangedEvent on every call.
     */
    private void updateLoyaltyMemberAndPayHistory(ConfirmOrderResponse value) {
        if (value.getLoyaltyMember() != null) {
            loyaltyMemberStorage.updateLoyaltyMember(LoyaltyMemberV2MapperKt.toDomain(value.getLoyaltyMember()));
        }

        busInterface.post(new OrderTotalChangedEvent());
    }

    /**
     * Requests a payment access token for the "Braintree" provider for the given session and
     * converts it, failing with BrainTreeTokenException when no token can be built.
     */
    @NonNull
    @Override
    public Single<BraintreeToken> requestBraintreeToken(String userSessionId) {
        return
                paymentApi
                        .requestPaymentAccessToken(userSessionId, "Braintree")
                        .flatMap(PaymentService::createBraintreeTokenResult);
    }

    /**
     * Starts an external payment with AutoCompleteOrder set, so the server is asked to complete
     * the order as part of the payment; promises are shared per payment method.
     */
    @NonNull
    @Override
    public Promise<PaymentResponse, ServiceError,
            String> startExternalPayment(@NonNull final StartExternalPaymentRequest.ExternalPaymentInfo externalPaymentInfo) {
        final String promiseId = "startExternalPayment:" + externalPaymentInfo.PaymentMethod;
        if (promiseManager.contains(promiseId)) {
            return promiseManager.get(promiseId);
        }

        final StartExternalPaymentRequest request =
                RequestFactory.create(StartExternalPaymentRequest.class, connectivitySettings);
        request.UserSessionId = userSessionProvider.getOrderId();
        request.AutoCompleteOrder = true;
        request.ExternalPaymentInfo = externalPaymentInfo;
        request.OrderCompletionInfo = createOrderCompletionInfo();

        final Deferred<PaymentResponse, ServiceError, String> deferred =
                new DeferredObject<>();
        // The loyalty session token is sent with the request so that the completed order can be
        // linked to the member.
        restTicketingApi.startExternalPayment(request, loyaltyService.getLoyaltySessionToken())
                .fail(new FailCallback<VolleyError>() {
                    @Override
                    public void onFail(VolleyError result) {
                        deferred.reject(errorFactory.create(ServiceError.Type.from(result)));
                    }
                })
                .then(new DoneCallback<PaymentResponse>() {
                    @Override
                    public void onDone(final PaymentResponse result) {
                        if (restTicketingApi.isBadData(result)) {
                            deferred.reject(errorFactory.create(
                                    ServiceError.Type.BusinessError));
                            return;
                        }

                        // A null ExtendedResultCode counts as success; only a present, non-OK code
                        // is rejected, as a business error, without the server's details.
                        if (result.ExtendedResultCode != null
                                && result.ExtendedResultCode != ExtendedResultCode.OK) {
                            deferred.reject(errorFactory.create(
                                    ServiceError.Type.BusinessError));
                        } else {
                            deferred.resolve(result);
                        }
                    }
                });
        promiseManager.add(promiseId, deferred.promise());
        return deferred.promise();
    }


    /**
     * Builds the request from the caller's values and returns the API's result; the error handler
     * re-emits the same throwable and the map returns the same response, so both errors and values
     * reach the caller unchanged.
     */
    @Override
    public Single<ApplyLoyaltyPointsResponse> applyLoyaltyPoints(String userSessionId, Long amount,
                                                                 String loyaltyToken) {
        ApplyLoyaltyPointsRequest request = new ApplyLoyaltyPointsRequest(userSessionId, amount,
                loyaltyToken);
        return restTicketingApi.applyLoyaltyPoints(request)
                .onErrorResumeNext(PaymentService::applyLoyaltyPointsFailure)
                .map(PaymentService::forwardAppliedLoyaltyResponse);
    }

    @Override
    public Single<ApplyLoyaltyPointsResponse> removeLoyaltyPoints(String loyaltyToken) {
        // Same pass-through shape as applyLoyaltyPoints, using only the loyalty token and the same
        // response type.
        return restTicketingApi.removeLoyaltyPoints(new RemoveLoyaltyPointsRequest(loyaltyToken))
                .onErrorResumeNext(PaymentService::removeLoyaltyPointsFailure)
                .map(PaymentService::forwardRemovedLoyaltyResponse);

    }


    /**
     * Builds the confirm-order body from connectivity settings, the session, the current loyalty
     * member, customer details and the order state, replacing null strings with empty ones where
     * the setters receive them.
     */
    private ConfirmOrderRequest createConfirmOrderRequest(@Nullable List<PaymentRequest> paymentInfo) {
        ConfirmOrderRequest request = new ConfirmOrderRequest();
        request.setOptionalClientClass(connectivitySettings.getClientClass());
        request.setOptionalClientId(connectivitySettings.getClientId());

        String sessionId = userSessionProvider.getOrderId();
        // A missing order id is sent as an empty string rather than null.
        request.setUserSessionId(sessionId == null ? "" : sessionId);

        LoyaltyMember loyaltyMember = loyaltyService.getCurrentLoyaltyMember();
        if (loyaltyMember != null) {
            request.setOptionalMemberId(loyaltyMember.memberId);
        }

        Customer customer = customerService.getExistingDetails();
        // First and last name are joined with one space, for example "Ana" and "Lee" give "Ana
        // Lee"; String.format writes a null part as the text null.
        request.setCustomerName(String.format("%s %s", customer.getFirstName(), customer.getLastName()));
        String email = customer.getEmail();
        request.setCustomerEmail(email == null ? "" : email);
        String phoneNo = customer.getPhone();
        request.setCustomerPhone(phoneNo == null ? "" : phoneNo);
        String postCode = orderState.getZipCode();
        request.setCustomerZipCode(postCode == null ? "" : postCode);

        // Asks for a print stream of the configured type with no template name, requests that
        // payment be performed, and requests member balances in the response.
        request.setPrintStreamType(paymentSettings.printStreamType());
        request.setPrintTemplateName("");
        request.setReturnPrintStream(true);
        request.setPerformPayment(true);
        request.setOptionalReturnMemberBalances(true);

        // A null list leaves the payment collection unset, while an empty list sends an empty
        // array; each PaymentRequest converts itself to its API model.
        if (paymentInfo != null) {
            List<PaymentInfoEntity> apiModels = new ArrayList<>();
            for (PaymentRequest info : paymentInfo) {
                apiModels.add(info.toApiModel());
            }

            request.setPaymentInfoCollection(apiModels.toArray(new PaymentInfoEntity[apiModels.size()]));
        }

        // Notification info is collected and attached only when the order includes items for
        // pickup.
        if (ConcessionItemDeliveryModeHelper.includeItemsForPickup(orderState)) {
            request.setNotificationInfo(notificationInfoCollectionService.CollectNotificationInfo().toApiModel());
        }

        return request;
    }


    /**
     * Builds the customer, print and comment block that both externalWalletPayment and
     * startExternalPayment attach. Unlike createConfirmOrderRequest, it passes email and phone
     * through without null replacement, and builds the full name by concatenation.
     */
    private StartExternalPaymentRequest.OrderCompletionInfo createOrderCompletionInfo() {
        Customer customer = customerService.getExistingDetails();
        StartExternalPaymentRequest.CustomerInfo customerInfo =
                new StartExternalPaymentRequest.CustomerInfo(
                        customer.getEmail(),
                        customer.getPhone(),
                        customer.getFirstName() + " " + customer.getLastName(),
                        null, customer.getFirstName(), null);

        // Print settings get the configured print stream type, with the two flags fixed to true
        // and false and no template value.
        StartExternalPaymentRequest.PrintSettings printSettings =
                new StartExternalPaymentRequest.PrintSettings(
                        true, null, paymentSettings.printStreamType(),
                        false);

        return new StartExternalPaymentRequest.OrderCompletionInfo(
                customerInfo, printSettings, orderState.getOrderComment(), false, null);
    }


    /**
     * Identity mapper used by applyLoyaltyPoints, so the response reaches the caller as received.
     */
    private static ApplyLoyaltyPointsResponse forwardAppliedLoyaltyResponse(
            ApplyLoyaltyPointsResponse response) {
        return response;
    }

    /**
     * Re-emits the original throwable, leaving error handling to the caller.
     */
    private static SingleSource<ApplyLoyaltyPointsResponse> applyLoyaltyPointsFailure(Throwable throwable) {
        return Single.error(throwable);
    }

    /**
     * Identity mapper used by removeLoyaltyPoints.
     */
    private static ApplyLoyaltyPointsResponse forwardRemovedLoyaltyResponse(
            ApplyLoyaltyPointsResponse response) {
        return response;
    }

    /**
     * Re-emits the original throwable from removeLoyaltyPoints unchanged.
     */
    private static SingleSource<ApplyLoyaltyPointsResponse> removeLoyaltyPointsFailure(Throwable throwable) {
        return Single.error(throwable);
    }

    /**
     * Converts the API entity through the companion factory; a null result from the factory
     * becomes a BrainTreeTokenException error instead of a Single holding null.
     */
    private static SingleSource<BraintreeToken> createBraintreeTokenResult(
            BraintreeTokenEntity braintreeTokenEntity) {
        BraintreeToken braintreeToken = BraintreeToken.Companion.fromTokenEntity(braintreeTokenEntity);

        if (braintreeToken == null) {
            return Single.<BraintreeToken>error(new BrainTreeTokenException());
        }

        return Single.<BraintreeToken>just(braintreeToken);

    }
}
