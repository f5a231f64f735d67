/*
 * Contract for social sign-on state: configured issuers as an RxJava Single, an in-session access
 * token and member-creation error, and a login flag.
 */
package nz.co.garlerex.android.movie.abc.feature.socialsignon.repository

import io.reactivex.Single
import unnamed.ExternalIssuer

interface SocialSignOnRepository {

   val signInMethods: Single<List<ExternalIssuer>>

   var externalAccessToken: String?

   var automaticCreateMemberError: Throwable?

   fun isLoggedInThroughSocialSignOn(): Boolean

   fun setLoggedInThroughSocialSignOn(isLoggedIn: Boolean)
}
