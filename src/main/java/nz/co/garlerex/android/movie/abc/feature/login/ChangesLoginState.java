/*
 * Each implementer names the one LoginState that its screen moves the login to.
 */
package nz.co.garlerex.android.movie.abc.feature.login;

/**
 * A screen whose showing moves the login state on.
 */
public interface ChangesLoginState {
    LoginState getNewState();
}
