/*
 * Derives the member stream from the loyalty repository's data stream, turning each emission into
 * the member or into None when the data has no usable member.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.feature.loyalty.repositories.LoyaltyRepository
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.asOptional
import unnamed.LoyaltyMember
import io.reactivex.Observable

class LoyaltyMemberRepositoryImpl @Inject constructor(
    val loyaltyRepository: LoyaltyRepository
) : LoyaltyMemberRepository {
    // Anonymous sessions never expose a loyalty member
    override val loyaltyMember: Observable<Optional<LoyaltyMember>>
        get() = loyaltyRepository.loyaltyDataObservable.map { loyaltyData ->
            if (!loyaltyData.anonymous && loyaltyData.loyaltyMember != null) {
                loyaltyData.loyaltyMember.asOptional()
            } else {
                Optional.None
            }
        }
}
