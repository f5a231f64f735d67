package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import io.reactivex.SingleSource

import unnamed.LoyaltyMember

/**
 * Delays emitting the fetched member until the member details refresh completes; a refresh error
 * fails the Single.
 */
internal class RefreshMemberPassThrough(
    private val repository: LoyaltyRepositoryImpl
) : Function1<LoyaltyMember, SingleSource<out LoyaltyMember>> {

    // Emits the given member once the member details refresh has completed
    override fun invoke(loyaltyMember: LoyaltyMember): SingleSource<out LoyaltyMember> =
        repository.refreshMemberDetails()
            .toSingle { loyaltyMember }
}
