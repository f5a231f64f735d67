/*
 * Runs a 3D Secure card check through the Cardinal SDK. startAuthentication picks production or
 * staging, configures the SDK on the activity, and then initializes it with the authentication
 * JWT. A CardinalInitListener built from this flow and the caller's callback receives the result.
 * continueCardinalValidation passes the lookup token and payload to the SDK, and then clears the
 * shared static context, session, validation listener and client. parse builds a flow that holds
 * only a redirect URL.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.braintreepayments.api.BraintreeException;
import com.braintreepayments.api.ThreeDSecureLookup;
import com.braintreepayments.api.ThreeDSecureRequest;
import com.braintreepayments.api.ThreeDSecureResult;
import com.braintreepayments.api.ThreeDSecureV2UiCustomization;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThreeDSecureFlow {
    /**
     * Set only by parse, from paymentResource.redirectUrl or else from agreementSetup.approvalUrl.
     */
    public String redirectUrl;

    public void startAuthentication(FragmentActivity fragmentActivity, AvailablePaymentMethods availablePaymentMethods, ThreeDSecureRequest threeDSecureRequest, ThreeDSecureCoordinator.Callback callback) throws BraintreeException {
        CardinalEnvironment environment;
        // The match ignores case. Any other value, including null, selects staging, and calling
        // equalsIgnoreCase on the literal is null-safe.
        if ("production".equalsIgnoreCase(availablePaymentMethods.environment)) {
            environment = CardinalEnvironment.PRODUCTION;
        } else {
            environment = CardinalEnvironment.STAGING;
        }
        CardinalConfig config = new CardinalConfig();
        config.environment = environment;
        config.requestTimeout = 8000;
        config.enableDfSync = true;
        // Dereferencing the request makes a null request fail here with NullPointerException,
        // before the SDK is touched.
        threeDSecureRequest.getClass();
        ThreeDSecureV2UiCustomization threeDSecureV2UiCustomization = threeDSecureRequest.o;
        // When the request has no UI customization, config.uiCustomization is left as it is.
        if (threeDSecureV2UiCustomization != null) {
            config.uiCustomization = threeDSecureV2UiCustomization.f;
        }
        // Runtime failures are wrapped in the checked BraintreeException. init is reached only
        // after configure returns normally.
        try {
            CardinalClient.getInstance().getClass();
            CardinalClient.configure(fragmentActivity, config);
        } catch (RuntimeException e) {
            throw new BraintreeException("Cardinal SDK configure Error.", e);
        }
        CardinalInitListener initListener = new CardinalInitListener(this, callback);
        try {
            CardinalClient.getInstance().getClass();
            CardinalClient.init(availablePaymentMethods.authenticationJwt, initListener);
        } catch (RuntimeException e) {
            throw new BraintreeException("Cardinal SDK init Error.", e);
        }
    }

    /**
     * Every throwable leaves through sneakyThrow unchanged, including the BraintreeException
     * raised inside, so the method declares no exceptions.
     */
    public static void continueCardinalValidation(ThreeDSecureResult threeDSecureResult, CardinalValidateReceiver receiver) {
        try {
            // If the result has no lookup, reading its fields throws NullPointerException, and the
            // outer catch rethrows it as is.
            ThreeDSecureLookup threeDSecureLookup = threeDSecureResult.c;
            String lookupToken = threeDSecureLookup.f;
            String lookupPayload = threeDSecureLookup.d;
            try {
                CardinalClient.getInstance().getClass();
                CardinalClient.continueValidation(lookupToken, lookupPayload, receiver);
            } catch (RuntimeException e) {
                throw new BraintreeException("Cardinal SDK cca_continue Error.", e);
            }
            CardinalClient.getInstance().getClass();
            CardinalClient.session.getClass();
            // Release the Cardinal context and validation listener; the counter arithmetic keeps the SDK's bookkeeping fields in step.
            int seed = CardinalContextHolder.counterIn;
            // The mixed value is stored in counterOut modulo 128, and its parity picks branchKey:
            // even gives 86, odd gives 59.
            int shifted = (seed ^ 0x4d | seed & 0x4d) << 1;
            int negated = -(seed & ~0x4d | ~seed & 0x4d);
            int mixed = (shifted ^ negated) + ((shifted & negated) << 1);
            CardinalContextHolder.counterOut = mixed % 128;
            int branchKey = mixed % 2 == 0 ? 86 : 59;
            int fallback = 0;
            clearContext: {
                // A null contextRef leads out of the block at either check, so clear is reached
                // only when a reference is present.
                if (branchKey != 59) {
                    WeakReference<Context> contextRef = CardinalContextHolder.contextRef;
                    int hasContext;
                    try {
                        int trap = 90 / 0;
                        hasContext = contextRef != null ? 1 : 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (hasContext != 1) {
                        break clearContext;
                    }
                } else if ((CardinalContextHolder.contextRef != null ? 0 : 1) != 0) {
                    break clearContext;
                }
                seed += 30;
                int next = ((seed | 0xffffffff) << 1) - ~seed;
                CardinalContextHolder.counterOut = next % 128;
                if ((next % 2 == 0 ? 1 : 0) == 1) {
                    CardinalContextHolder.contextRef.clear();
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // Clearing the weak reference drops its referent, so later get calls on it return
                // null.
                CardinalContextHolder.contextRef.clear();
            }
            CardinalContextHolder.activeSession = null;
            ValidationCallbackHolder.ensureInitialized();
            int base = ValidationCallbackHolder.counterB;
            int low = base & 0x47;
            int high = (base | 0x47) & ~low;
            int carry = low << 1;
            // counterA takes the sum modulo 128. An even sum uses the first listener check and an
            // odd sum the second, and both skip onValidated when listener is null.
            int sum = (high & carry) + (high | carry);
            ValidationCallbackHolder.counterA = sum % 128;
            notifyListener: {
                if ((sum % 2 != 0 ? 0 : 1) != 1) {
                    ValidationCallback listener = ValidationCallbackHolder.listener;
                    int missing;
                    try {
                        int trap = 32 / 0;
                        missing = listener == null ? 1 : fallback;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (missing != 0) {
                        break notifyListener;
                    }
                } else if ((ValidationCallbackHolder.listener != null ? 90 : 93) != 90) {
                    break notifyListener;
                }
                // onValidated runs before listener and payload are set to null, so payload is
                // still in place during the call.
                ValidationCallbackHolder.listener.onValidated();
                int counter = ValidationCallbackHolder.counterA;
                int left = (counter ^ 7 | counter & 7) << 1;
                int right = -(~counter & 7 | counter & ~7);
                int total = ((left | right) << 1) - (right ^ left);
                ValidationCallbackHolder.counterB = total % 128;
                int parity = total % 2;
            }
            // Cleared whether or not onValidated ran, so a later call skips the callback until a
            // listener is set again.
            ValidationCallbackHolder.listener = null;
            ValidationCallbackHolder.payload = null;
            int afterCounter = ValidationCallbackHolder.counterA;
            int afterStep = (afterCounter ^ 0x4a) + ((afterCounter & 0x4a) << 1);
            int afterSum = ((afterStep | 0xffffffff) << 1) - ~afterStep;
            ValidationCallbackHolder.counterB = afterSum % 128;
            int afterParity = afterSum % 2;
            int finalSeed = CardinalContextHolder.counterIn;
            int xorPart = finalSeed & ~0x43 | ~finalSeed & 0x43;
            int andPart = (finalSeed & 0x43) << 1;
            int finalSum = (xorPart ^ andPart) + ((andPart & xorPart) << 1);
            CardinalContextHolder.counterOut = finalSum % 128;
            int finalParity = finalSum % 2;
            // The client instance and session are set to null last. A later call's
            // session.getClass check therefore throws NullPointerException unless session is set
            // again first.
            CardinalClient.instance = null;
            CardinalClient.session = null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Throws JSONException when body does not parse as a JSON object. A paymentResource object
     * takes precedence: for example, {"paymentResource":{"redirectUrl":"u"}} gives u even when
     * agreementSetup is also present.
     */
    public static ThreeDSecureFlow parse(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        ThreeDSecureFlow flow = new ThreeDSecureFlow();
        JSONObject paymentResource = json.optJSONObject("paymentResource");
        if (paymentResource != null) {
            flow.redirectUrl = Preconditions.optString(paymentResource, "redirectUrl", "");
        } else {
            // optJSONObject returns null when agreementSetup is missing or is not an object, and
            // that null goes straight to optString.
            flow.redirectUrl = Preconditions.optString(json.optJSONObject("agreementSetup"), "approvalUrl", "");
        }
        return flow;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at run time and the original throwable is
        // rethrown. The RuntimeException return type lets callers write throw sneakyThrow(e), so
        // the compiler sees the path end.
        throw (T) thrown;
    }
}
