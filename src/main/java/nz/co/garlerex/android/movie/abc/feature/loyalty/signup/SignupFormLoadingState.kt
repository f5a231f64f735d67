/*
 * Lists the three loading states a signup form can be in.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.signup

enum class SignupFormLoadingState {
    FAILED,
    LOADING,
    LOADED
}
