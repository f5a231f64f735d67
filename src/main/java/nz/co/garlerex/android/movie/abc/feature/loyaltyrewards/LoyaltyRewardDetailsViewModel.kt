package nz.co.garlerex.android.movie.abc.feature.loyaltyrewards

import nz.co.garlerex.android.movie.abc.utils.ResultData

import io.reactivex.Observable as LoyaltyDataObservable

/**
 * Details screen contract: start picks the reward by recognition id, selectAction emits
 * navigation.
 */
interface LoyaltyRewardDetailsViewModel {
    fun start(recognitionId: String)

    val loyaltyDetailsData: LoyaltyDataObservable<ResultData<LoyaltyRewardDetailsViewData?>>
    val navigation: LoyaltyDataObservable<LoyaltyRewardDetailsNavigation>

    fun selectAction()
}
