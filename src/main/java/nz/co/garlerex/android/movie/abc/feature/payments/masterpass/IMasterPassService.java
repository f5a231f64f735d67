package nz.co.garlerex.android.movie.abc.feature.payments.masterpass;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.List;

import nz.co.garlerex.android.movie.abc.appservice.ServiceError;
import nz.co.garlerex.android.movie.abc.feature.payments.PaymentError;
import nz.co.garlerex.android.movie.abc.feature.payments.models.ExternalWalletPaymentResult;
import nz.co.garlerex.android.movie.abc.models.Booking;

import org.jdeferred.Promise;

import unnamed.PaymentResponse;
import unnamed.MasterPassCard;

/**
 * MasterPass flows: redirect (standard) checkout, and express checkout using a stored LAT and
 * transaction id.
 */
public interface IMasterPassService {

    /**
     * Starts a MasterPass payment through the standard (redirect) checkout flow.
     */
    @NonNull
    Promise<PaymentResponse, ServiceError, String> startStandardCheckoutPayment();

    @NonNull
    Promise<List<MasterPassCard>, ServiceError, String> getExternalCardWallet();

    /**
     * Returns true if express checkout can be used for the current member.
     */
    boolean isExpressCheckoutAllowed();

    @NonNull
    Promise<ExternalWalletPaymentResult, PaymentError, String> startExpressCheckoutPayment(@NonNull String transactionReference);

    /**
     * True when the uri is the app's payment return url, i.e. the redirect flow has come back.
     */
    boolean isRedirectPaymentCompleted(@NonNull Uri uri);

    /**
     *
     * @throws IllegalArgumentException when the uri is not the payment return url
     */
    @NonNull
    Promise<Booking, PaymentError, String> finishRedirectPayment(@NonNull Uri uri);
}
