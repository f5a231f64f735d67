/*
 * getRewards streams results, each with a state and possibly data, and refreshRewards asks for a
 * new load.
 */
package nz.co.garlerex.android.movie.abc.feature.loyaltyrewards

import io.reactivex.Observable
import nz.co.garlerex.android.movie.abc.utils.ResultData

/**
 * The signed-in member's rewards, loaded from the loyalty server on refresh.
 */
interface LoyaltyRewardsRepository {
    fun getRewards(): Observable<ResultData<List<LoyaltyReward>>>
    fun refreshRewards()
}
