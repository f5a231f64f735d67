/*
 * Picks the forced login page destination, wrapped in Optional, from the social sign-on flag: true
 * selects SSO_LOGIN and false selects LOYALTY_LOGIN.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.asOptional

internal class ForceLoginOptionalDestination(
    private val viewModel: MainViewModelImpl
) : (Boolean) -> Optional<MainRootDestination.ForceLoginPage> {
    override fun invoke(ssoEnabled: Boolean): Optional<MainRootDestination.ForceLoginPage> {
        val method = if (ssoEnabled) { LoginMethod.SSO_LOGIN } else { LoginMethod.LOYALTY_LOGIN }

        // On each call, the localized logout message is emitted through showGeneralError before
        // the destination is returned.
        viewModel.run {
            showGeneralError.onNext(stringResources.getString(R.string.logout_message))
        }

        return MainRootDestination.ForceLoginPage(method).asOptional()
    }
}
