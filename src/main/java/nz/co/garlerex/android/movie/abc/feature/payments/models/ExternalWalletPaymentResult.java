/*
 * The two constructors keep the cases apart: the redirect form always sets booking to null, and
 * the booking form always sets both urls to null. A non-null redirectUrl or booking therefore
 * shows which case a result is. Either form carries the provider's transient data as given.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.models;

import androidx.annotation.Nullable;

import java.util.Map;

import nz.co.garlerex.android.movie.abc.models.Booking;

/**
 * The outcome of a wallet payment: either a page the user must be sent to, with the url the
 * provider returns to, or the booking when the payment and order are already complete.
 */
public class ExternalWalletPaymentResult {
    @Nullable
    public final String redirectUrl;
    @Nullable
    public final String returnUrl;
    @Nullable
    public final Booking booking;
    @Nullable
    public final Map<String, String> transientData;

    public ExternalWalletPaymentResult(@Nullable String redirectUrl, @Nullable String returnUrl,
                                       @Nullable Map<String, String> transientData) {
        this.redirectUrl = redirectUrl;
        this.returnUrl = returnUrl;
        this.booking = null;
        this.transientData = transientData;
    }

    public ExternalWalletPaymentResult(@Nullable Booking booking,
                                       @Nullable Map<String, String> transientData) {
        this.redirectUrl = null;
        this.returnUrl = null;
        this.booking = booking;
        this.transientData = transientData;
    }
}
