/*
 * An immutable event whose requestCode lets the subscriber that started a login tell that
 * completion apart from others.
 */
package nz.co.garlerex.android.movie.abc.feature.login;

/**
 * Posted on the bus when a login started for a request has succeeded.
 */
public class LoginCompletedEvent {
    private final int requestCode;

    public LoginCompletedEvent(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
