/*
 * Uses a refreshed token to reload the member. It fetches the member from loyaltyV2Api with the
 * access token, stores it, then runs refreshMemberDetails and emits the fetched member. A token
 * without an access token fails with MISSING_LOYALTY_TOKEN.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import io.reactivex.SingleSource

import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyToken
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyTokenException
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyTokenExceptionReason

import unnamed.LoyaltyMember

internal class RefreshTokenHandler(
    private val repository: LoyaltyRepositoryImpl
) : Function1<LoyaltyToken, SingleSource<out LoyaltyMember>> {

    override fun invoke(refreshedToken: LoyaltyToken): SingleSource<out LoyaltyMember> {
        val token = refreshedToken.accessToken

        if (token != null) {
            // doOnSuccess comes before flatMap, so the member is stored before the details refresh
            // begins.
            return repository.loyaltyV2Api.getLoyaltyMember(token)
                .doOnSuccess(RefreshMemberStoreHandler(repository)::invoke)
                .flatMap(RefreshMemberPassThrough(repository)::invoke)
        }

        // The exception is thrown synchronously only when the access token is null.
        throw LoyaltyTokenException(LoyaltyTokenExceptionReason.MISSING_LOYALTY_TOKEN)
    }
}
