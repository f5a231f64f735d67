/*
 * Declares the rewards contract: a stream of reward result states and a call that triggers
 * reloading.
 */
package nz.co.garlerex.android.movie.abc.feature.loyaltyrewards

import nz.co.garlerex.android.movie.abc.utils.ResultData

import io.reactivex.Observable

interface LoyaltyRewardsService {
    fun getRewards(): Observable<ResultData<List<LoyaltyReward>>>
    fun refreshRewards()
}
