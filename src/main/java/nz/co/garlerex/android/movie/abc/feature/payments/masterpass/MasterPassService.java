/*
 * Runs the wallet payment flows on top of IPaymentService and keeps wallet state in
 * IMasterPassStorage between calls. Standard checkout starts an external payment with a fixed
 * return URL, and finishRedirectPayment stores any lat carried back on that URL before completing
 * the payment. Express checkout sends the stored lat and transaction id with the payment. Card
 * wallet and express payment responses refresh or clear the stored lat, transaction id and cached
 * cards, and the card list is reused for 15 minutes as measured by the injected clock.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.masterpass;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nz.co.garlerex.android.framework.service.KeyValuePair;
import nz.co.garlerex.android.framework.service.requests.GetCardWalletRequest;
import nz.co.garlerex.android.framework.service.requests.StartExternalPaymentRequest;
import nz.co.garlerex.android.framework.service.responses.GetCardWalletResponse;
import nz.co.garlerex.android.movie.abc.appservice.IErrorFactory;
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService;
import nz.co.garlerex.android.movie.abc.appservice.ServiceError;
import nz.co.garlerex.android.movie.abc.appservice.VistaClock;
import nz.co.garlerex.android.movie.abc.feature.payments.IPaymentService;
import nz.co.garlerex.android.movie.abc.feature.payments.PaymentError;
import nz.co.garlerex.android.movie.abc.feature.payments.models.ExternalWalletPaymentResult;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.utils.Promises;
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode;

import org.jdeferred.DoneCallback;
import org.jdeferred.DonePipe;
import org.jdeferred.FailCallback;
import org.jdeferred.Promise;

import org.joda.time.DateTime;
import unnamed.PaymentResponse;
import unnamed.MasterPassCard;
import unnamed.StringChecks;
import com.google.inject.Inject;

public class MasterPassService implements IMasterPassService {
    private static final String PAYMENT_METHOD = "MasterPass";
    private static final int CARD_WALLET_CACHE_MINUTES = 15;
    private static final String KEY_LAT = "lat";
    private static final String KEY_TXN_ID_LAT = "precheckoutTransactionId";

    /**
     * Serves as both the redirect target sent with the payment and the prefix that
     * finishRedirectPayment requires.
     */
    private static final String RETURN_URL = "vistacinema://webpayment/callback";

    private final IPaymentService paymentService;
    private final IMasterPassStorage masterPassStorage;
    private final LoyaltyService loyaltyService;
    private final IErrorFactory errorFactory;
    private final VistaClock clock;

    @Inject
    public MasterPassService(
            IPaymentService paymentService,
            IMasterPassStorage masterPassStorage,
            LoyaltyService loyaltyService,
            IErrorFactory errorFactory,
            VistaClock clock) {
        this.paymentService = paymentService;
        this.masterPassStorage = masterPassStorage;
        this.loyaltyService = loyaltyService;
        this.errorFactory = errorFactory;
        this.clock = clock;
    }

    @Override
    @NonNull
    public Promise<PaymentResponse, ServiceError, String> startStandardCheckoutPayment() {
        String lat = masterPassStorage.getLat();
        ArrayList<KeyValuePair> transientData = new ArrayList<>();
        // && binds tighter than ?:, so a logged-in member with no stored lat gets "true", while a
        // logged-in member with a stored lat, or anyone logged out, gets "false".
        transientData.add(new KeyValuePair("PAIRING_ALLOWED",
                loyaltyService.isMemberLoggedIn() && StringChecks.isNullOrEmpty(lat) ? "true" : "false"));
        return paymentService.startExternalPayment(new StartExternalPaymentRequest.ExternalPaymentInfo(PAYMENT_METHOD, RETURN_URL, false, transientData));
    }

    @Override
    @NonNull
    public Promise<List<MasterPassCard>, ServiceError, String> getExternalCardWallet() {
        // first check if cached transaction data exists
        // do not perform precheckout transaction if cache is still within expiry
        DateTime lastSetDate = masterPassStorage.getCardWalletLastStored();
        // Example: cards stored at 10:00 expire at 10:15; a call at 10:14 returns the cache, and a
        // call at exactly 10:15 is not before expiry and goes to the server.
        if (lastSetDate != null && lastSetDate.plusMinutes(CARD_WALLET_CACHE_MINUTES).isAfter(clock.getNow())) {
            MasterPassCard[] cards = masterPassStorage.getCardWallet();
            // A stored date whose cards cannot be read falls through to a server request rather
            // than resolving null.
            if (cards != null) {
                return Promises.resolve(Arrays.asList(cards));
            }
        }

        GetCardWalletRequest.ExternalWalletParameters parameters = new GetCardWalletRequest.ExternalWalletParameters();
        parameters.PaymentMethod = PAYMENT_METHOD;
        parameters.TransientData = new ArrayList<>();
        // The stored lat is sent as it is, null included when none is stored.
        parameters.TransientData.add(new KeyValuePair(KEY_LAT, masterPassStorage.getLat()));
        return paymentService.getExternalCardWallet(parameters)
                .then(new DonePipe<GetCardWalletResponse, List<MasterPassCard>, ServiceError, String>() {
                    @Override
                    public Promise<List<MasterPassCard>, ServiceError, String> pipeDone(GetCardWalletResponse result) {
                        // Storing also refreshes the cache timestamp; a null card list clears the
                        // cache instead.
                        masterPassStorage.storeCardWallet(result.Cards);

                        // Without transient data, the previously stored lat and transaction id are
                        // kept.
                        if (result.TransientData != null) {
                            masterPassStorage.storeLat(KeyValuePair.findValue(KEY_LAT, result.TransientData));
                            masterPassStorage.storeTxnId(KeyValuePair.findValue(KEY_TXN_ID_LAT, result.TransientData));
                        }

                        return Promises.resolve(result.Cards);
                    }
                })
                .fail(new FailCallback<ServiceError>() {
                    // Runs on any failure of the piped request but clears stored data only for the
                    // wallet-unavailable result code; the caller still receives the failure.
                    @Override
                    public void onFail(ServiceError error) {
                        // Card wallet unavailable: clear the stored express checkout data
                        if (error.resultCode == ResultCode.ExternalCardWalletUnavailable) {
                            MasterPassService.this.clearExpressCheckout();
                        }
                    }
                });
    }

    @Override
    public boolean isExpressCheckoutAllowed() {
        // Requires a non-empty stored lat, the opposite of the lat condition for PAIRING_ALLOWED
        // in standard checkout.
        return loyaltyService.isMemberLoggedIn() && !StringChecks.isNullOrEmpty(masterPassStorage.getLat());
    }

    @Override
    public boolean isRedirectPaymentCompleted(@NonNull Uri uri) {
        // Prefix match, so the return URL followed by any query string counts as completed.
        return uri.toString().startsWith(RETURN_URL);
    }

    @Override
    @NonNull
    public Promise<ExternalWalletPaymentResult, PaymentError, String> startExpressCheckoutPayment(@NonNull String transactionReference) {
        // Either value is null when nothing is stored; both go into the transient data map.
        final Map<String, String> map = new HashMap<>();
        map.put(KEY_LAT, masterPassStorage.getLat());
        map.put(KEY_TXN_ID_LAT, masterPassStorage.getTxnId());
        return paymentService.externalWalletPayment(PAYMENT_METHOD, transactionReference, RETURN_URL, map)
                .then(new DoneCallback<ExternalWalletPaymentResult>() {
                    @Override
                    public void onDone(ExternalWalletPaymentResult paymentResult) {
                        // Store the LAT returned with the payment result
                        masterPassStorage.storeLat(paymentResult.transientData.get(KEY_LAT));
                        // Clear stored card wallet so the next card wallet request goes to the server
                        masterPassStorage.storeCardWallet(null);
                    }
                })
                .fail(new FailCallback<PaymentError>() {
                    @Override
                    public void onFail(PaymentError error) {
                        // Transient data on the error wins: its lat replaces the stored one, and a
                        // missing lat removes it. The wallet-unavailable code can clear everything
                        // only when there is no transient data.
                        if (error.transientData != null) {
                            masterPassStorage.storeLat(error.transientData.get(KEY_LAT));
                        } else {
                            // Card wallet unavailable: clear the stored express checkout data
                            if (error.resultCode == ResultCode.ExternalCardWalletUnavailable) {
                                MasterPassService.this.clearExpressCheckout();
                            }
                        }
                    }
                });
    }

    @Override
    @NonNull
    public Promise<Booking, PaymentError, String> finishRedirectPayment(@NonNull Uri uri) {
        // Checked before any storage change, so a wrong URL throws with no side effects.
        if (!isRedirectPaymentCompleted(uri)) {
            throw new IllegalArgumentException("Return url should start with " + RETURN_URL);
        }

        String query = uri.getQuery();
        // Without a query, the promise is rejected with a server error, no lat is stored and
        // finishExternalPayment is not called.
        if (query == null) {
            return Promises.reject(new PaymentError(ServiceError.Type.ServerError, errorFactory.createMessage(ServiceError.Type.ServerError), null));
        }

        // store the LAT returned with the redirect, if present
        String lat = uri.getQueryParameter(KEY_LAT);
        if (lat != null) {
            // getQueryParameter decodes '+' as a space, so spaces are turned back into '+' before
            // the value is stored.
            masterPassStorage.storeLat(lat.replace(' ', '+'));
        }

        return paymentService.finishExternalPayment();
    }

    /**
     * Removes the cached cards with their date, the lat and the transaction id, which makes
     * isExpressCheckoutAllowed false until a new lat is stored.
     */
    private void clearExpressCheckout() {
        masterPassStorage.storeCardWallet(null);
        masterPassStorage.storeLat(null);
        masterPassStorage.storeTxnId(null);
    }
}
