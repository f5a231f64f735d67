/*
 * Plain constants, carried on the bus by LoginStateChangedEvent and returned by ChangesLoginState
 * screens.
 */
package nz.co.garlerex.android.movie.abc.feature.login;

/**
 * Where the user is in logging in; LoginStateController allows only some changes between them.
 */
public enum LoginState {
    INITIAL,
    NOT_LOGGED_IN,
    LOGIN_ATTEMPT,
    GUEST_ACCOUNT_CREATED,
    LINKING_MEMBERSHIP,
    LOGGED_IN
}
