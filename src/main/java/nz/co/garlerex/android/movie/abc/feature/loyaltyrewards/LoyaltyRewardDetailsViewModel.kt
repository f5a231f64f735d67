/*
 * Contract for the reward details screen: start supplies the reward id, after which the data
 * stream and the action navigation take effect.
 */
package nz.co.garlerex.android.movie.abc.feature.loyaltyrewards

import nz.co.garlerex.android.movie.abc.utils.ResultData

import io.reactivex.Observable

interface LoyaltyRewardDetailsViewModel {
    fun start(recognitionId: String)

    val loyaltyDetailsData: Observable<ResultData<LoyaltyRewardDetailsViewData?>>
    val navigation: Observable<LoyaltyRewardDetailsNavigation>

    fun selectAction()
}
