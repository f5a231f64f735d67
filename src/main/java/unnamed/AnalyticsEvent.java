/*
 * Builds analytics records and serialises them to JSON. create fills event, detail and label and
 * stamps the current time in whole seconds. toJson writes either the event or, when isError is
 * set, the error, then detail and timestamp. The static tokenCounter and tokenSeed are shared by
 * all instances and rewritten by create, toJson and getLabel, so their values depend on the order
 * of those calls across every instance.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsEvent {

    public String event;
    public String timestamp;
    public String detail;
    public String label;
    public String error;
    /**
     * create never sets this, so it starts false and toJson writes "event" unless a caller sets it
     * first.
     */
    public boolean isError;
    public static int tokenCounter = 0;
    public static int tokenSeed = 1;

    public static AnalyticsEvent create(final String event, final String detail, final String label) {
        AnalyticsEvent analyticsEvent;
        analyticsEvent = new AnalyticsEvent();
        analyticsEvent.event = event;
        analyticsEvent.detail = detail;
        analyticsEvent.label = label;
        // The time is stored as whole seconds since the epoch in decimal, truncated, so 1500 ms
        // becomes "1".
        analyticsEvent.timestamp = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        // Counter mixing; an even result throws ArithmeticException.
        int mixed = ((tokenCounter | 110) << 1) - (tokenCounter ^ 110) - 1;
        tokenSeed = mixed % 128;
        if (mixed % 2 == 0) {
            int failure = 20 / 0;
        }
        return analyticsEvent;
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // isError decides which key is written: error records get "error" and no "event", and
            // other records get "event" and no "error".
            if (!this.isError) {
                json.put("event", this.event);
                int shifted = tokenSeed + 36;
                tokenCounter = (~shifted + ((shifted & ~0) << 1)) % 128;
            } else {
                int seed = tokenSeed;
                int doubled = (seed ^ 9 | seed & 9) << 1;
                int negated = -(~seed & 9 | seed & ~9);
                int mixed = (doubled & negated) + (negated | doubled);
                tokenCounter = mixed % 128;
                // An odd counter throws NullPointerException after writing the error.
                if (mixed % 2 != 0) {
                    json.put("error", this.error);
                    throw null;
                }
                json.put("error", this.error);
                int seedAfter = tokenSeed;
                int xored = seedAfter ^ 87;
                int doubledAfter = (seedAfter & 87 | xored) << 1;
                int negatedXor = -xored;
                tokenCounter = ((doubledAfter & negatedXor) + (doubledAfter | negatedXor)) % 128;
            }
            json.put("detail", this.detail);
            json.put("timestamp", this.timestamp);
        } catch (final JSONException e) {
            return null;
        }
        // Both statics are rewritten again only after a successful build, just before the object
        // is returned.
        int counter = tokenCounter;
        int xored = counter ^ 105;
        int seed = (((counter & 105 | xored) << 1) - xored) % 128;
        tokenSeed = seed;
        tokenCounter = (((seed | 103) << 1) - (seed ^ 103)) % 128;
        return json;
    }

    public final String getLabel() {
        int mixed = ((tokenSeed | 19) << 1) - (tokenSeed ^ 19);
        int counter = mixed % 128;
        tokenCounter = counter;
        if (mixed % 2 == 0) {
            String label = this.label;
            int next = counter + 19 - 1;
            tokenSeed = ((next & ~0) + (next | 0xffffffff)) % 128;
            return label;
        }
        // An odd counter throws NullPointerException.
        throw null;
    }
}
