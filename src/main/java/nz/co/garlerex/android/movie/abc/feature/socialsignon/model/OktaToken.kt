package nz.co.garlerex.android.movie.abc.feature.socialsignon.model

/**
 * The access token of a finished Okta sign-in, sent to loyalty as the external issuer's secret.
 */
data class OktaToken(
   val token: String
)
