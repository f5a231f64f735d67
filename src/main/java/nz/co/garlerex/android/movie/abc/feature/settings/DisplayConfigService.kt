/*
 * Exposes the display profile as a stream of results, and the out projection lets implementations
 * emit any profile subtype.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

import nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails.LoyaltyDetailsProfile
import nz.co.garlerex.android.movie.abc.utils.ResultData
import io.reactivex.Observable

interface DisplayConfigService {
    val displayConfig: Observable<ResultData<out LoyaltyDetailsProfile>>
}
