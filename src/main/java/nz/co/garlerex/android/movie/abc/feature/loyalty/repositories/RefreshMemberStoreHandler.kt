/*
 * Persists a freshly fetched member. It stores the profile image URL only when one is present,
 * then stores the member itself.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import unnamed.LoyaltyMember

internal class RefreshMemberStoreHandler(
    private val repository: LoyaltyRepositoryImpl
) : Function1<LoyaltyMember, Unit> {

    override fun invoke(member: LoyaltyMember) {
        member.profileImageUrl?.let { repository.storeMemberImage(it) }
        repository.storeMember(member)
    }
}
