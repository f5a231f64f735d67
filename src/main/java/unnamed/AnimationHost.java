/*
 * Builds one set of Braintree clients around a single gateway and uses them to work out which
 * payment methods to offer, wrap a nonce into a result, start a 3-D Secure lookup and decide
 * whether a nonce needs a further configuration fetch. The constructor must run first, because
 * every method reads the stored request and clients. Work that needs remote configuration is
 * asynchronous: the method passes a callback object to a getConfiguration call and returns, so
 * results arrive through callbacks rather than return values.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.braintreepayments.api.CardNonce;
import com.braintreepayments.api.DropInActivity;
import com.braintreepayments.api.DropInRequest;
import com.braintreepayments.api.DropInResult;
import com.braintreepayments.api.GooglePayCardNonce;
import com.braintreepayments.api.InvalidArgumentException;
import com.braintreepayments.api.PaymentMethodNonce;
import com.braintreepayments.api.ThreeDSecureRequest;

import java.util.ArrayList;
import java.util.HashSet;

/** Orchestrator for all client communication and state. */
public final class AnimationHost {
    /**
     * Holds the process-wide singleton, so every instance of this class sees the same cache.
     */
    public final DropInInstanceCache dropInCache;
    /**
     * Supplies the flags that the methods below read; performThreeDSecureVerification writes into
     * its nested ThreeDSecureRequest, so that change stays visible to later calls.
     */
    public final DropInRequest request;

    @VisibleForTesting public final BraintreeGateway braintreeClient;
    public final DataCollector dataCollectorClient;
    public final com.braintreepayments.api.m paypalClient;
    public final com.braintreepayments.api.k googlePayClient;
    public final com.braintreepayments.api.p venmoClient;
    public final com.braintreepayments.api.j paymentMethodQueryClient;
    public final LocalPaymentClient localPaymentClient;
    public final ConfigHolder analyticsClient;

    public final ManifestUtils cardFormState;

    /**
     * Creates the Braintree clients used by Drop-in.
     */
    public AnimationHost(
            FragmentActivity activity, String clientToken, String sessionId, DropInRequest request) {
        AuthorizationContext authorizationContext =
                new AuthorizationContext(
                        activity,
                        sessionId,
                        request.o,
                        clientToken,
                        null,
                        "dropin");
        // Every client created below is built on this one gateway, so they all share it and the
        // authorization context it was built from.
        BraintreeGateway braintreeGateway = new BraintreeGateway(authorizationContext);
        com.braintreepayments.api.m paypalClient = new com.braintreepayments.api.m(braintreeGateway);
        DataCollector dataCollectorClient = new DataCollector(braintreeGateway);
        com.braintreepayments.api.k googlePayClient =
                new com.braintreepayments.api.k(braintreeGateway);
        com.braintreepayments.api.p venmoClient = new com.braintreepayments.api.p(braintreeGateway);
        LocalPaymentClient localPaymentClient = new LocalPaymentClient(braintreeGateway);
        new GatewayClient(braintreeGateway);
        ConfigHolder analyticsClient = new ConfigHolder(braintreeGateway);
        com.braintreepayments.api.j paymentMethodQueryClient =
                new com.braintreepayments.api.j(braintreeGateway);

        Context applicationContext = activity.getApplicationContext();
        // Lazily creates the shared cache instance
        if (DropInInstanceCache.instance == null) {
            // The second check inside the lock ensures that only one thread creates the cache when
            // two threads pass the outer check together, and the outer check skips locking once
            // the cache exists. Passing the application context keeps the shared cache from
            // holding on to this activity.
            synchronized (DropInInstanceCache.class) {
                if (DropInInstanceCache.instance == null) {
                    DropInInstanceCache.instance = new DropInInstanceCache(applicationContext);
                }
            }
        }
        DropInInstanceCache dropInCache = DropInInstanceCache.instance;
        ManifestUtils cardFormState = new ManifestUtils();

        this.request = request;
        this.braintreeClient = braintreeGateway;
        this.paymentMethodQueryClient = paymentMethodQueryClient;
        this.dataCollectorClient = dataCollectorClient;

        this.paypalClient = paypalClient;
        this.googlePayClient = googlePayClient;
        this.venmoClient = venmoClient;
        this.localPaymentClient = localPaymentClient;
        this.analyticsClient = analyticsClient;
        this.dropInCache = dropInCache;

        this.cardFormState = cardFormState;
    }

    public final void postAnalyticsEvent(
            FragmentActivity activity, boolean enabled, AnalyticsCallback complete) {
        CardinalConfig cardinalConfig = new CardinalConfig(enabled);
        Context applicationContext = activity.getApplicationContext();
        ConfigHolderRequest configRequest =
                new ConfigHolderRequest(analyticsClient, applicationContext, cardinalConfig, complete);
        analyticsClient.braintreeClient.getConfiguration(configRequest);
    }

    /**
     * Entries are added in a fixed order: PayPal, Venmo, card, then Google Pay. Each is added only
     * when its request flag is false and the configuration or availability allows it, so the list
     * is empty when nothing qualifies.
     */
    public final ArrayList getAvailablePaymentMethods(FragmentActivity activity, AvailablePaymentMethods config,
                                                 boolean googlePayIsAvailable) {
        ArrayList list = new ArrayList();

        if (!request.i && config.payPalEnabled) {
            list.add(PaymentMethodType.PAYPAL);
        }

        // The Venmo client's check on the activity runs last, so it is skipped when an earlier
        // condition already fails.
        if (!request.j && config.venmoEnabled && venmoClient.d.b(activity)) {
            list.add(PaymentMethodType.VENMO);
        }

        if (!request.k) {
            // Copying the supported types into a set lets UnionPay be dropped without changing the
            // configuration. For example, {Visa, UnionPay} with UnionPay disabled leaves {Visa},
            // so the card entry is added, while {UnionPay} alone leaves an empty set and no card
            // entry.
            HashSet unionPayNames = new HashSet(config.supportedCardTypes);
            if (!config.unionPayEnabled) {
                unionPayNames.remove("UnionPay");
            }

            if (unionPayNames.size() > 0) {
                list.add(PaymentMethodType.UNKNOWN);
            }
        }

        if (googlePayIsAvailable && !request.e) {
            list.add(PaymentMethodType.GOOGLE_PAY);
        }

        return list;
    }

    /**
     * On error the callback is cast, so it must be an ActivityCallback, and the method returns
     * before any result is built. Otherwise the nonce goes into a DropInResult, which is handed
     * with the callback to NonceResultCallback, the completion passed to postAnalyticsEvent.
     */
    public final void handlePaymentMethodNonce(
            FragmentActivity activity, NonceCallback2 callback, PaymentMethodNonce paymentMethodNonce, Exception error) {
        if (error != null) {
            ((ActivityCallback) callback).onResult(null, error);
            return;
        }

        DropInResult result = new DropInResult();
        result.a(paymentMethodNonce);
        postAnalyticsEvent(
                activity, request.p, new NonceResultCallback(callback, result));
    }

    public final void performThreeDSecureVerification(
            DropInActivity activity, PaymentMethodNonce paymentMethodNonce, ActivityCallback activityCallback) {
        ThreeDSecureRequest threeDSecureRequest = request.a;
        // This writes into the request's shared ThreeDSecureRequest, so the nonce from the most
        // recent call stays on it.
        threeDSecureRequest.a = paymentMethodNonce.a;

        MultiCallback completeCallback = new MultiCallback(this, activity, threeDSecureRequest, activityCallback, 4);
        com.braintreepayments.api.m paypalClient = this.paypalClient;

        // If either field is null, no configuration is fetched, and the same completion callback
        // receives an InvalidArgumentException directly.
        if (threeDSecureRequest.b != null && threeDSecureRequest.a != null) {
            ThreeDSecureLookupTask lookupTask = new ThreeDSecureLookupTask(paypalClient, completeCallback, threeDSecureRequest, activity);
            paypalClient.b.getConfiguration(lookupTask);
            return;
        }

        completeCallback.onLookupResult(null, new InvalidArgumentException("The ThreeDSecureRequest nonce and amount cannot be null"));
    }

    public final void checkNonceEligibility(PaymentMethodNonce paymentMethodNonce, DialogCallback callback) {
        boolean isEligible = false;
        // Because && binds tighter than ||, any CardNonce qualifies, while a GooglePayCardNonce
        // qualifies only when its i flag is false. Qualifying nonces start a configuration fetch
        // whose callback gets the answer; every other nonce gets false synchronously.
        if (paymentMethodNonce instanceof CardNonce
                || paymentMethodNonce instanceof GooglePayCardNonce
                && !((GooglePayCardNonce) paymentMethodNonce).i) {
            braintreeClient.getConfiguration(
                    new com.braintreepayments.api.c(7, this, callback));
        } else {
            callback.onResult(isEligible);
        }
    }
}
