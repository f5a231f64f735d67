/*
 * Checks configuration only; no sign-in is started here.
 */
package nz.co.garlerex.android.movie.abc.feature.socialsignon.validator

import com.facebook.FacebookSdk
import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.ui.utils.OktaUtils
import unnamed.ExternalIssuer

/**
 * Tells whether this app is set up to sign in with an external issuer: Facebook needs its SDK
 * started with an application id, Okta its issuer and client id.
 */
class SocialSignOnValidator @Inject constructor() {

    /**
     * A when over the enum with no else branch, so a new issuer must be given a branch before this
     * compiles.
     */
    fun externalIssuerIsConfigured(issuer: ExternalIssuer): Boolean = when (issuer) {
        // isNullOrBlank rejects an id that is null, empty or whitespace only.
        ExternalIssuer.FACEBOOK -> FacebookSdk.isInitialized() && !FacebookSdk.getApplicationId().isNullOrBlank()
        ExternalIssuer.OKTA -> OktaUtils.isOktaEnabled()
    }
}
