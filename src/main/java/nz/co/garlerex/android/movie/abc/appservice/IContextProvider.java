/*
 * Lets services reach Android contexts without holding an activity themselves. Callers must handle
 * a null current activity.
 */
package nz.co.garlerex.android.movie.abc.appservice;

import android.app.Activity;
import android.content.Context;

/**
 * Hands out the application context and the activity currently on screen (null when there is
 * none).
 */
public interface IContextProvider {

    Context getApplicationContext();

    Activity getCurrentActivity();
}
