/*
 * Stores a location's latitude and longitude as char arrays encoded by ByteArrayCodec. toJson
 * decodes them into a JSON object with Latitude and Longitude keys. run clears both arrays, and
 * startAsync runs it on a new single-thread executor. The static counters lastCode and nextCode
 * are shared by all instances; each method updates them with arithmetic, and their parity selects
 * branches in startAsync and run.
 */
package unnamed;

import android.location.Location;

import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocationReporter implements Runnable
{
	/**
	 * Static and unsynchronized, so all instances and threads share these two values.
	 */
	public static int lastCode;
	public static int nextCode;
	/**
	 * Held as char arrays rather than strings so that run can pass them to ByteArrayCodec.clear.
	 */
	public char[] encodedLatitude;
	public char[] encodedLongitude;
	
	static {
		LocationReporter.nextCode = 1;
		LocationReporter.lastCode = 0;
	}
	
	public LocationReporter(final Location location) {
        this.encodedLatitude = ByteArrayCodec.encode(String.valueOf(location.getLatitude()));
        this.encodedLongitude = ByteArrayCodec.encode(String.valueOf(location.getLongitude()));
	}
	
	public final JSONObject toJson() {
        final JSONObject jsonObject = new JSONObject();
        serialize: {
            try {
                // org.json's putOpt adds a key only when the value is non-null, so a decoded null
                // coordinate leaves that key out.
                jsonObject.putOpt("Latitude", ByteArrayCodec.decode(this.encodedLatitude));
                jsonObject.putOpt("Longitude", ByteArrayCodec.decode(this.encodedLongitude));
            }
            catch (JSONException ex) {
                // On failure the error is logged under code 13101, and the labeled break skips the
                // lastCode update but still returns the object built so far.
                Logger3.instance().error("13101", ex.getLocalizedMessage(), null);
                break serialize;
            }
            // Opaque counter arithmetic; the results only feed the static counters.
            final int code = LocationReporter.nextCode;
            // (x ^ m) + ((x & m) << 1) equals x + m, so lastCode becomes (nextCode + 61) % 128;
            // with nextCode 1 it is 62.
            final int mixed = (code ^ 0x3E) + ((code & 0x3E) << 1) - 1;
            LocationReporter.lastCode = mixed % 128;
            final int parity = mixed % 2;
        }
        final int last = LocationReporter.lastCode;
        // (x & m) + (x | m) equals x + m, so nextCode becomes (lastCode + 113) % 128; e.g. 62
        // gives 175 % 128 = 47.
        final int mixed = (last & 0x71) + (last | 0x71);
        LocationReporter.nextCode = mixed % 128;
        final int parity = mixed % 2;
        return jsonObject;
    }
	
	public final void startAsync() {
        final int sum = LocationReporter.nextCode + 40;
        // The expression reduces to sum - 1, so lastCode becomes (nextCode + 39) % 128. With
        // nextCode 1 it is 40, which is even, so the method returns right after submitting.
        final int mixed = ((sum | 0xFFFFFFFF) << 1) - ~sum;
        LocationReporter.lastCode = mixed % 128;
        final int branch = mixed % 2 == 0 ? 0 : 1;
        // Each call creates a new single-thread executor that calls this object's run once on a
        // background thread.
        Executors.newSingleThreadExecutor().execute(this);
        if (branch == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
	
	@Override
	public final void run() {
        // Opaque counter arithmetic chooses which branch clears the coordinates.
        final int code = LocationReporter.nextCode;
        // The expression equals x + 101, so with nextCode 113 the sum is 214. lastCode becomes 86,
        // and the even sum picks branch 86.
        final int mixed = (code & 0x65) - ~(code | 0x65) - 1;
        LocationReporter.lastCode = mixed % 128;
        final int branch = mixed % 2 != 0 ? 41 : 86;
        final char[] longitude = this.encodedLongitude;
        final char[] latitude = this.encodedLatitude;
        if (branch == 86) {
            ByteArrayCodec.clear(latitude);
            ByteArrayCodec.clear(longitude);
            final int last = LocationReporter.lastCode;
            final int masked = last | 0xF;
            // ~(last & 0xF) & masked is last ^ 0xF, so the result is last + 15. nextCode becomes
            // (lastCode + 15) % 128, e.g. 86 gives 101. The method returns here only when that sum
            // is even.
            final int next = (masked << 1) - (~(last & 0xF) & masked);
            LocationReporter.nextCode = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 1) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        ByteArrayCodec.clear(latitude);
        ByteArrayCodec.clear(longitude);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

	/**
	 * Leaves both coordinate arrays null.
	 */
	public LocationReporter() {
	}
}
