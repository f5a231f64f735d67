/*
 * A failure that keeps the AppAuth TokenResponse it was raised with; it sets no cause.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.qantas

import net.openid.appauth.TokenResponse

internal class QantasPointsInvalidTokenResponseException(val tokenResponse: TokenResponse) : QantasPointsException()
