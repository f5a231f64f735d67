/*
 * Pairs a membership ID with an access token as one immutable value.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.qantas.models

data class QantasAuthResult(
    val membershipId: String,
    val accessToken: String
)
