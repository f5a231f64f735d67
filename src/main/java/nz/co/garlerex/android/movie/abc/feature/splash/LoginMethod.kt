/*
 * Names which of two login flows a login destination should open.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

enum class LoginMethod {
    SSO_LOGIN,
    LOYALTY_LOGIN;
}
