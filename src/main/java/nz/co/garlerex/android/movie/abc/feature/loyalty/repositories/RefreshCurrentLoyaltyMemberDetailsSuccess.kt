/*
 * Runs after a member has been obtained: it records the member's last login time in storage,
 * refreshes the member details, and then emits the same member.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import io.reactivex.Single

import org.joda.time.DateTime
import unnamed.LoyaltyMember

internal class RefreshCurrentLoyaltyMemberDetailsSuccess(private val repository: LoyaltyRepositoryImpl) : (LoyaltyMember) -> Single<LoyaltyMember> {

    override fun invoke(loyaltyMember: LoyaltyMember): Single<LoyaltyMember> {
        // A null memberId skips the timestamp but still lets the refresh go ahead.
        loyaltyMember.memberId?.let { repository.storage.setLastLoginForMember(it, DateTime.now()) }
        val memberToReturn = loyaltyMember
        // Emits the member it was given, not refreshed data, and only once the refresh completes;
        // if the refresh fails, the Single fails with that error.
        return repository.refreshMemberDetails().toSingle { memberToReturn }
    }
}
