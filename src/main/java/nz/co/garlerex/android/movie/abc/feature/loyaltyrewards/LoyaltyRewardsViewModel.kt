/*
 * Defines the screen-facing contract: a stream of reward view data results plus a refresh trigger.
 */
package nz.co.garlerex.android.movie.abc.feature.loyaltyrewards

import nz.co.garlerex.android.movie.abc.utils.ResultData

import io.reactivex.Observable

interface LoyaltyRewardsViewModel {
    fun getRewards(): Observable<ResultData<List<LoyaltyRewardViewData>>>
    fun refresh()
}
