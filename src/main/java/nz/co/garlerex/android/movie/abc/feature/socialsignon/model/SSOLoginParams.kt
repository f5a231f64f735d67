package nz.co.garlerex.android.movie.abc.feature.socialsignon.model

import unnamed.ExternalIssuer

/**
 * Provides external issuer and access token required to log in through third party authentication provider.
 */
data class SSOLoginParams(
   val accessToken: String?,
   val issuer: ExternalIssuer
)
