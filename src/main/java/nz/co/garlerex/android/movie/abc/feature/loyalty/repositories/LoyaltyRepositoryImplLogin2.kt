/*
 * Finishes a login after the new member is known. It stores the member's profile image if one
 * exists. It then calls setMemberPushToken with a null subscription for the previous member and
 * session id, and maps that result back to the new member.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import io.reactivex.SingleSource
import unnamed.LoyaltyMember

internal class LoyaltyRepositoryImplLogin2
(
  private val repository: LoyaltyRepositoryImpl,
  private val oldMember: LoyaltyMember?,
  private val oldUid: String?
) : Function1<LoyaltyMember, SingleSource<out LoyaltyMember>> {
  override fun invoke(newMember: LoyaltyMember): SingleSource<LoyaltyMember> {
    // This runs as soon as invoke is called, before the push-token Single is returned. A null
    // profileImageUrl skips storing.
    newMember.profileImageUrl?.let { repository.storeMemberImage(it) }
    return repository.setMemberPushToken(subscription = null, loyaltyMember = oldMember,
        userSessionId = oldUid).map { LoyaltyRepositoryImplLogin2Result(newMember).invoke(it) }
  }
}
