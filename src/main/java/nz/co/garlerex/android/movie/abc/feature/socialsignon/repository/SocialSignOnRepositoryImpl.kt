/*
 * Implements the social sign-on repository: issuers come from the loyalty API and are filtered by
 * the validator, the login flag is passed through to storage, and the token and error are held
 * only in this instance.
 */
package nz.co.garlerex.android.movie.abc.feature.socialsignon.repository

import com.google.inject.Inject

import nz.co.garlerex.android.movie.abc.feature.socialsignon.storage.SocialSignOnStorage
import nz.co.garlerex.android.movie.abc.feature.socialsignon.validator.SocialSignOnValidator
import nz.co.garlerex.android.movie.abc.service.restloyalty.LoyaltyV2Api
import unnamed.externalIssuers

class SocialSignOnRepositoryImpl @Inject constructor(
   private val loyaltyV2Api: LoyaltyV2Api,
   private val socialSignOnStorage: SocialSignOnStorage,
   private val socialSignOnValidator: SocialSignOnValidator
) : SocialSignOnRepository {

   // Only issuers that are configured in the app are offered as sign in options
   override val signInMethods
      get() = loyaltyV2Api.getExternalIssuers()
         .map {
            // Each read of the getter calls getExternalIssuers again and builds a new Single; if
            // no issuer is configured, the Single emits an empty list.
            it.externalIssuers.toMutableList().filter { issuer ->
               socialSignOnValidator.externalIssuerIsConfigured(issuer)
            }
         }

   /**
    * Kept in memory, unlike the stored login flag, so it starts as null whenever a new repository
    * is created.
    */
   override var externalAccessToken: String? = null

   override var automaticCreateMemberError: Throwable? = null

   override fun isLoggedInThroughSocialSignOn() =
      socialSignOnStorage.isLoggedInThroughSocialSignOn()

   override fun setLoggedInThroughSocialSignOn(isLoggedIn: Boolean) =
      socialSignOnStorage.setLoggedInThroughSocialSignOn(isLoggedIn)
}
