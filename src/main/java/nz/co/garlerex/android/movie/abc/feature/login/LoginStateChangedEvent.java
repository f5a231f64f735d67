/*
 * An immutable event that carries only the state reached, not the one left, so subscribers act on
 * the new value alone.
 */
package nz.co.garlerex.android.movie.abc.feature.login;

/**
 * Posted on the bus when the login state has changed.
 */
public class LoginStateChangedEvent {
    private final LoginState newState;

    public LoginStateChangedEvent(LoginState newState) {
        this.newState = newState;
    }

    public LoginState getNewState() {
        return newState;
    }
}
