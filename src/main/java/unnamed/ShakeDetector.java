/*
 * Turns three-axis sensor readings into shake events, where a shake means total acceleration above
 * 2.3 g. On a shake, the listener must be a ShakeCallback whose search config is secure, and a
 * boolean setting must be on. Only then, and only while the shared SensorSession.enabled flag is
 * false, it sets the flag and submits one SessionCheckTask carrying the callback's identifier.
 * Because the flag is set first, later shakes submit nothing until something resets it.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.HashSet;

public final class ShakeDetector implements SensorEventListener {
    /**
     * Events are ignored while this is null; it is read on every event, so it can be swapped at
     * any time.
     */
    public ShakeListener listener;

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (this.listener != null) {
            float[] values = sensorEvent.values;
            float x = values[0];
            float y = values[1];
            float z = values[2];
            float f4 = SensorManager.GRAVITY_EARTH;
            // Acceleration per axis in units of g
            double gx = (double) (x / f4);
            double gy = (double) (y / f4);
            double gz = (double) (z / f4);
            // Magnitude of the acceleration vector in g; at rest it is about 1. A reading of (20,
            // 10, 5) m/s² gives sqrt(525) ≈ 22.9 m/s², about 2.34 g, which passes the threshold.
            if (Math.sqrt((gz * gz) + ((gy * gy) + (gx * gx))) > 2.299999952316284d) {
                ShakeListener shakeListener = this.listener;
                // Only ShakeCallback listeners work here; any other implementation makes this cast
                // throw ClassCastException.
                ShakeCallback callback = (ShakeCallback) shakeListener;
                SearchConfig searchConfig = callback.searchConfig;
                boolean shouldCheck = false;
                if (searchConfig != null && searchConfig.isSecure) {
                    shouldCheck = true;
                }
                HashSet<LogBehavior> behaviors = com.facebook.e.a;
                com.facebook.k.b();
                com.facebook.k.b setting = com.facebook.k.d;
                Boolean value = setting.c;
                // Uses the setting's boxed value when it is present, otherwise its primitive
                // fallback.
                boolean enabled = value == null ? setting.d : value.booleanValue();
                if (shouldCheck && enabled) {
                    String identifier = callback.identifier;
                    // The flag is set before the task is submitted, so a second shake sees TRUE
                    // and returns without queueing another check.
                    if (!SensorSession.enabled.booleanValue()) {
                        SensorSession.enabled = Boolean.TRUE;
                        com.facebook.e.a().execute(new SessionCheckTask(identifier));
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    public interface ShakeListener {
    }
}
