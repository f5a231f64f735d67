/*
 * Lists the navigation events that a loyalty login view model can emit; LoginFinished carries
 * whether the login succeeded.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.login

sealed class LoyaltyLoginNavigation {
    object NavSignInPage : LoyaltyLoginNavigation()
    object NavSignUpPage : LoyaltyLoginNavigation()
    object NavSignUpOkta : LoyaltyLoginNavigation()
    object NavSSONotFoundDialog : LoyaltyLoginNavigation()

    data class LoginFinished(val success: Boolean) : LoyaltyLoginNavigation()
}
