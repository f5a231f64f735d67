/*
 * Wraps a single final value whose type depends on the constructor, and each method casts it to
 * what that method expects. The no-arg constructor gives a CountDownLatch used by countDown2,
 * onSuccess and onFailure. An int gives an event map used by getOrCreateSession, or, for 6, the
 * pattern object used by matchesNationalNumber. fromBytes gives KeyBytes for getLength. A method
 * called on a holder of another type throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;

import org.json.JSONObject;

public final class ObjectHolder implements Completable2, Continuation, SuccessListener, ErrorListener, ResultSink {
    /**
     * keyAccess is only checked for null. The stored value is KeyBytes.copyFrom(bytes).
     */
    public static ObjectHolder fromBytes(byte[] bytes, KeyAccess keyAccess) {
        if (keyAccess == null)
            throw new NullPointerException("SecretKeyAccess required");
        return new ObjectHolder(KeyBytes.copyFrom(bytes));
    }

    public final Object value;

    @Override
    public void countDown2() {
        ((CountDownLatch) value).countDown();
    }

    /**
     * The count is 1, so the first countDown from any of the three callbacks releases waiters, and
     * later ones do nothing.
     */
    public ObjectHolder() {
        value = new CountDownLatch(1);
    }

    @Override
    @NonNull
    public Object apply(@NonNull Object o) {
        // Emits the value as one item, then completes the subscriber.
        Subscriber s = (Subscriber) o;
        s.onNext(value);
        s.complete();
        return new EmptyResult();
    }

    public ObjectHolder(Object value) {
        this.value = value;
    }

    /**
     * Synchronized on this holder, the same lock EventFlushTask takes around map reads. The put
     * runs on every call, even for an existing queue. A new queue is built from the application
     * context's attribution and device ids, after checkInitialized.
     */
    public synchronized EventQueue getOrCreateSession(EventKey key) {
        EventQueue s = ((HashMap<EventKey, EventQueue>) value).get(key);
        if (s == null) {
            final HashSet<LogContext> loggingBehaviors = com.facebook.e.a;
            Preconditions2.checkInitialized();
            final Context applicationContext = com.facebook.e.i;
            s = new EventQueue(
                    AttributionIds.fromContext(applicationContext),
                    AppDeviceIds.fromContext(applicationContext));
        }
        ((HashMap<EventKey, EventQueue>) value).put(key, s);
        return s;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        ((CountDownLatch) value).countDown();
    }

    @Override
    public Object continueWith(@NonNull RequestParams r) {
        // Copies the collection into a fresh list before aggregating.
        ArrayList<EventPack> tasks = new ArrayList<EventPack>();
        tasks.addAll(((Collection<EventPack>) value));
        return ResultAggregator.aggregate(tasks);
    }

    public ObjectHolder(int i) {
        // Any int other than 6 yields an empty event map; EventFlushTask uses 2.
        switch (i) {
            default:
                this.value = new HashMap<EventKey, EventQueue>();
                return;

            case 6:
                this.value = new com.google.i18n.phonenumbers.internal.a(100);
                return;
        }
    }

    public boolean matchesNationalNumber(final CharSequence charSequence, final PhoneMetadata phoneMetadata) {
        final String nationalNumberPattern = phoneMetadata.getNationalNumberPattern();
        // An empty pattern never matches.
        if (nationalNumberPattern.length() == 0) {
            return false;
        }
        final Matcher matcher = ((com.google.i18n.phonenumbers.internal.a) value).a(nationalNumberPattern).matcher(charSequence);
        // matches alone decides; lookingAt only fails early when no prefix matches.
        return matcher.lookingAt() && matcher.matches();
    }

    public SettingsResult parseSettings(JSONObject json) {
        try {
            SettingsParser parser;

            // Only version 3 uses ModernSettingsParser, and any other version uses the legacy one.
            // A missing key makes getInt throw JSONException, which is rethrown unchecked.
            if (json.getInt("settings_version") != 3) {
                CrashLogger.defaultLogger.isLoggable(6);
                parser = new LegacySettingsParser();
            } else {
                parser = new ModernSettingsParser();
            }
            return parser.parse((ConfigSource) value, json);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public int getLength() {
        // Only valid for holders made by fromBytes.
        return ((KeyBytes) value).bytes.length;
    }

    public ObjectHolder(KeyParameters keyParameters, byte[][] arrbs) {
        if (keyParameters == null) {
            throw new NullPointerException("params == null");
        }
        // Checks run in order: null params, any null array, array count, then each length.
        // Example: publicKeyCount 3 with two arrays fails with "wrong publicKey size".
        // keyParameters itself is not kept.
        boolean hasNull = false;
        for (int n = 0; n < arrbs.length; n++) {
            if (arrbs[n] == null) {
                hasNull = true;
                break;
            }
        }
        if (hasNull) {
            throw new NullPointerException("publicKey byte array == null");
        }
        if (arrbs.length != keyParameters.publicKeyCount) {
            throw new IllegalArgumentException("wrong publicKey size");
        }
        for (int i2 = 0; i2 < arrbs.length; ++i2) {
            if (arrbs[i2].length == keyParameters.publicKeyLength) continue;
            throw new IllegalArgumentException("wrong publicKey format");
        }
        this.value = KeyParser.init(arrbs);
    }

    @Override
    public void onSuccess(Object object) {
        ((CountDownLatch) value).countDown();
    }

    // rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
