/*
 * Picks the fresher of the GPS and network last-known locations when constructed and passes it to
 * a LocationSink, then forwards each later fix from onLocationChanged the same way. Each forward
 * wraps the Location in a new LocationReporter and passes it to the sink's init. Alongside this,
 * every method folds the shared static sState and sLastState through arithmetic steps, and the
 * parity of some results decides whether a call returns or throws. Both counters are static, so
 * all instances share and overwrite them.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public final class GpsLocationListener implements LocationListener {
    // Scrambled counters; for some parities a call ends in an exception.
    public static int sLastState;
    public static int sState = 1;
    /**
     * A constructor call hands this sink at most one location. A GPS forward returns or throws
     * before the network branch, and the network branch forwards once.
     */
    public final LocationSink locationSink;

    public GpsLocationListener(final LocationSink locationSink, final Context context) {
        this.locationSink = locationSink;
        // "location" is the LocationManager service. getLastKnownLocation throws SecurityException
        // when the app lacks location permission.
        final LocationManager locationManager = (LocationManager) context.getSystemService("location");
        int state = sState;
        int shifted = (state ^ 0x37 | state & 0x37) << 1;
        int negated = -(~state & 0x37 | state & ~0x37);
        // shifted is 2*(state|0x37) and negated is -(state^0x37), so sum equals state + 55. From
        // the initial sState of 1 that gives 56, which is even.
        int sum = (shifted & negated) + (negated | shifted);
        sLastState = sum % 128;
        Location gpsLocation;
        Location networkLocation;
        long gpsTime;
        readGpsTime:
        {
            // Both branches read the same two providers. A null GPS fix leaves gpsTime at 0 and
            // skips the counter steps that follow.
            if (sum % 2 == 0) {
                gpsLocation = locationManager.getLastKnownLocation("gps");
                networkLocation = locationManager.getLastKnownLocation("network");
                if (gpsLocation == null) {
                    gpsTime = 0L;
                    break readGpsTime;
                }
            } else {
                gpsLocation = locationManager.getLastKnownLocation("gps");
                networkLocation = locationManager.getLastKnownLocation("network");
                if (gpsLocation == null) {
                    gpsTime = 0L;
                    break readGpsTime;
                }
            }
            int beforeRead = sState;
            int xored = beforeRead & ~3 | ~beforeRead & 3;
            int carry = (beforeRead & 3) << 1;
            // Works out to (sState + 3) % 128.
            sLastState = ((xored ^ carry) + ((carry & xored) << 1)) % 128;
            gpsTime = gpsLocation.getTime();
            int afterRead = sState;
            int masked = afterRead & 0x49;
            // Works out to (sState + 73) % 128.
            sLastState = (((afterRead | 0x49) & ~masked) + (masked << 1)) % 128;
        }
        long networkTime;
        // A missing network fix counts as time 0, so a GPS fix with any positive time wins the
        // comparison below.
        if (networkLocation == null) {
            networkTime = 0L;
        } else {
            int networkState = sState;
            int common = networkState & 0x5f;
            int diff = (networkState | 0x5f) & ~common;
            int twice = common << 1;
            // diff + twice equals networkState + 95. With sState 1 that is 96, which is even, so
            // the network time is read without throwing.
            int total = ((diff | twice) << 1) - (diff ^ twice);
            sLastState = total % 128;
            if (total % 2 != 0) {
                networkLocation.getTime();
                throw new NullPointerException();
            }
            networkTime = networkLocation.getTime();
        }
        // GPS is chosen only when it is strictly newer. Equal times fall through to the network
        // fix, and with neither fix nothing is forwarded. Example: gps 2000 against network 1500
        // forwards GPS, while 1500 against 1500 forwards network.
        if (0L < gpsTime - networkTime) {
            int newerState = sState;
            int common = newerState & 0x69;
            int either = -(-(newerState ^ 0x69 | common));
            sLastState = ((common ^ either) + ((common & either) << 1)) % 128;
            if (gpsLocation != null) {
                // total equals newerState + 85. With sState 1 that is 86, which is even, so this
                // path forwards GPS and then checks one more parity.
                int total = ((newerState | 0x55) << 1) - (newerState ^ 0x55);
                sLastState = total % 128;
                if (total % 2 == 0) {
                    forwardLocation(gpsLocation);
                    int last = sLastState;
                    int lastCommon = last & 0x51;
                    // result equals last + 81. With sState 1, the forward leaves sLastState at 84,
                    // so result is 165. sState then becomes 37 and the constructor returns.
                    int result = lastCommon + (last ^ 0x51 | lastCommon);
                    sState = result % 128;
                    if (result % 2 != 0) {
                        return;
                    }
                    throw new NullPointerException();
                }
                forwardLocation(gpsLocation);
                throw new NullPointerException();
            }
        }
        if (networkLocation != null) {
            int last = sLastState;
            int xored = last ^ 0x2f;
            int carry = (last & 0x2f) << 1;
            // Sets sState to (sLastState + 47) % 128 before forwarding the network fix.
            sState = ((xored & carry) + (carry | xored)) % 128;
            forwardLocation(networkLocation);
            int afterForward = sState;
            sLastState = ((afterForward & ~0x5f | ~afterForward & 0x5f) - ~-(-((afterForward & 0x5f) << 1)) - 1) % 128;
        }
        int finalState = sState;
        // total equals finalState + 11, so the constructor finishes normally only when sState is
        // odd at this point.
        int total = (finalState & 0xb) - ~(finalState | 0xb) - 1;
        sLastState = total % 128;
        if (total % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Wraps the fix in a new LocationReporter for the sink, then sets sLastState to (sState + 83)
     * % 128.
     */
    public final void forwardLocation(final Location location) {
        this.locationSink.init(new LocationReporter(location));
        int next = sState + 84 - 1;
        sLastState = next % 128;
    }

    @Override
    public final void onLocationChanged(final Location location) {
        // Each update goes straight to the sink with no freshness comparison, unlike the choice
        // made in the constructor.
        this.locationSink.init(new LocationReporter(location));
        int state = sState;
        int common = state & 0x2f;
        sLastState = (common + (state ^ 0x2f | common)) % 128;
    }

    @Override
    public final void onProviderDisabled(final String provider) {
        sLastState = (sState + 76 - 1) % 128;
    }

    @Override
    public final void onProviderEnabled(final String provider) {
        // Unlike the other callbacks, this one writes sState from sLastState.
        sState = (sLastState + 72 - 1) % 128;
    }

    @Override
    public final void onStatusChanged(final String provider, final int status, final Bundle extras) {
        int state = sState;
        // sum equals state + 41, so this callback returns only when sState is odd.
        int sum = (state & 0x29) + (state | 0x29);
        sLastState = sum % 128;
        if (sum % 2 == 0) {
            return;
        }
        throw new ArithmeticException("/ by zero");
    }
}
