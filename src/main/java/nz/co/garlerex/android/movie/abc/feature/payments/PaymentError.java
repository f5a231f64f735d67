/*
 * The three public constructors choose where the failure came from: a ServiceError type, this
 * class's own Type, or a server ResultCode. All of them pass through the private constructor, so
 * at most one of type and resultCode is non-null, and the message becomes the exception message.
 */
package nz.co.garlerex.android.movie.abc.feature.payments;

import androidx.annotation.Nullable;

import java.util.Map;

import nz.co.garlerex.android.movie.abc.appservice.ServiceError;
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode;

/**
 * A failed external or wallet payment. It keeps the server's result code when there is one, and
 * the transient data the payment provider sent back with the failure.
 */
public class PaymentError extends Exception {

    /**
     * Failures found in a response that the server reported as successful.
     */
    public enum Type {
        PaymentDeclined,
        OrderNotCompleted
    }

    /**
     * Declared as Enum<?> so it can hold either a ServiceError.Type or a Type, and a reader must
     * test which one it got.
     */
    @Nullable
    public final Enum<?> type;
    @Nullable
    public final ResultCode resultCode;
    @Nullable
    public final Map<String, String> transientData;

    public PaymentError(@Nullable ServiceError.Type type, @Nullable String message,
                        @Nullable Map<String, String> transientData) {
        this(type, null, message, transientData);
    }

    public PaymentError(@Nullable Type type, @Nullable String message,
                        @Nullable Map<String, String> transientData) {
        this(type, null, message, transientData);
    }

    public PaymentError(@Nullable ResultCode resultCode, @Nullable String message,
                        @Nullable Map<String, String> transientData) {
        this(null, resultCode, message, transientData);
    }

    private PaymentError(@Nullable Enum<?> type, @Nullable ResultCode resultCode,
                         @Nullable String message, @Nullable Map<String, String> transientData) {
        // message goes to Exception, so getMessage returns it, and it may be null.
        super(message);
        this.type = type;
        this.resultCode = resultCode;
        this.transientData = transientData;
    }
}
