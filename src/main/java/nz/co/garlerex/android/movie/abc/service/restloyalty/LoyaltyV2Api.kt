/*
 * Declares the version-two loyalty calls, each returning an RxJava Single: fetching a member by
 * auth token, listing external issuers and refreshing a loyalty token.
 */
package nz.co.garlerex.android.movie.abc.service.restloyalty

import io.reactivex.Single
import nz.co.garlerex.android.framework.service.requests.RefreshLoyaltyTokenRequest
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyToken
import unnamed.ExternalIssuers
import unnamed.LoyaltyMember

interface LoyaltyV2Api {
    fun getLoyaltyMember(authToken: String): Single<LoyaltyMember>
    fun getExternalIssuers(): Single<ExternalIssuers>
    fun refreshLoyaltyToken(request: RefreshLoyaltyTokenRequest): Single<LoyaltyToken>
}
