/*
 * Contract between the loyalty details screen and its logic: Rx streams for navigation and data, a
 * LiveData for Okta logout, and calls the screen makes.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails

import android.content.Context

import androidx.lifecycle.LiveData

import nz.co.garlerex.android.movie.abc.utils.ResultData

import io.reactivex.Observable

interface LoyaltyDetailsViewModel {

    val navigation: Observable<LoyaltyDetailsNavigation>

    /**
     * ResultData wraps each load outcome, and the view data inside it may be null.
     */
    val loyaltyDetailsData: Observable<ResultData<LoyaltyDetailsViewData?>>

    val oktaLogoutLiveData: LiveData<Unit>

    fun refresh()

    fun onActionSelected(action: LoyaltyDetailsViewDataAction)

    fun oktaLogOut(context: Context)

    fun hideLoading()
}
