/*
 * Says whether a dismissal of the sign-on screen should clear or keep partial sign-on state.
 */
package nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel

enum class DismissType {
    CLEAR_SSO_STATE,
    KEEP_SSO_STATE
}
