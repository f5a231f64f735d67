/*
 * Declares payment operations: booking payments, card and loyalty wallets, Braintree tokens,
 * adding and removing loyalty points, and external redirect or wallet payments. Results arrive
 * asynchronously, either as RxJava Singles or as jdeferred Promises that fail with ServiceError or
 * PaymentError. A redirect payment is begun with startExternalPayment and completed later with
 * finishExternalPayment.
 */
package nz.co.garlerex.android.movie.abc.feature.payments;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

import nz.co.garlerex.android.framework.service.requests.GetCardWalletRequest;
import nz.co.garlerex.android.framework.service.requests.StartExternalPaymentRequest;
import nz.co.garlerex.android.framework.service.responses.ApplyLoyaltyPointsResponse;
import nz.co.garlerex.android.framework.service.responses.GetCardWalletResponse;
import nz.co.garlerex.android.movie.abc.appservice.ServiceError;
import nz.co.garlerex.android.movie.abc.feature.payments.braintree.BraintreeToken;
import nz.co.garlerex.android.movie.abc.feature.payments.models.ExternalWalletPaymentResult;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.WalletCard;

import org.jdeferred.Promise;

import unnamed.PaymentResponse;
import io.reactivex.Single;
import unnamed.PaymentRequest;

public interface IPaymentService {

    @NonNull
    Single<Booking> processPayment(List<PaymentRequest> payments);

    @NonNull
    Promise<GetCardWalletResponse, ServiceError, String> getExternalCardWallet(@NonNull GetCardWalletRequest.ExternalWalletParameters parameters);

    @NonNull
    Promise<List<WalletCard>, ServiceError, String> getLoyaltyCardWallet(boolean forceRefresh);

    /**
     * transientData may be null; MasterPassService passes its stored lat and transaction id
     * through it and reads transient data back from the result.
     */
    @NonNull
    Promise<ExternalWalletPaymentResult, PaymentError, String> externalWalletPayment(
            @NonNull String clientType,
            @NonNull String bookingToken,
            @NonNull String returnUrl,
            @Nullable Map<String, String> transientData);

    @NonNull
    Single<BraintreeToken> requestBraintreeToken(String bookingId);

    Single<ApplyLoyaltyPointsResponse> applyLoyaltyPoints(String bookingId, Long cents, String applyString);

    Single<ApplyLoyaltyPointsResponse> removeLoyaltyPoints(String bookingId);

    /**
     * Make payment request and start external payment
     * @param info Info about external payment
     * @return Promise with getting external payment info
     */
    @NonNull
    Promise<PaymentResponse, ServiceError, String> startExternalPayment(@NonNull StartExternalPaymentRequest.ExternalPaymentInfo info);

    /**
     * Takes no arguments; MasterPassService calls it only after checking that the redirect came
     * back to its return URL.
     */
    @NonNull
    Promise<Booking, PaymentError, String> finishExternalPayment();

}
