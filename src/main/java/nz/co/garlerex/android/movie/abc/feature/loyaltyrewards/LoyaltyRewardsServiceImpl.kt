/*
 * Passes calls straight to the repository; the rewards stream is read once at construction, so
 * getRewards always returns that same subject.
 */
package nz.co.garlerex.android.movie.abc.feature.loyaltyrewards

import com.google.inject.Inject

class LoyaltyRewardsServiceImpl @Inject constructor(
    private val loyaltyRewardsRepository: LoyaltyRewardsRepository
) : LoyaltyRewardsService {

    override fun getRewards() = rewards

    private val rewards = loyaltyRewardsRepository.getRewards()

    override fun refreshRewards() {
        return loyaltyRewardsRepository.refreshRewards()
    }
}
