/*
 * Exception whose default message says the external issuer email matches no existing loyalty
 * member.
 */
package nz.co.garlerex.android.movie.abc.feature.socialsignon.repository

class SocialSignOnLoyaltyNotFoundException(
   message: String = "The user's external issuer email is not currently linked with an existing Loyalty Member"
) : Exception(message)
