/*
 * Holds the three values of an activity result and passes them unchanged to subscribers. data may
 * be null, as Android allows.
 */
package nz.co.garlerex.android.movie.abc.eventbus.events;

import android.content.Intent;

/**
 * An activity result handed on over the bus, for the fragments and controllers that started the
 * activity.
 */
public class ActivityResultEvent {
    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    public ActivityResultEvent(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
