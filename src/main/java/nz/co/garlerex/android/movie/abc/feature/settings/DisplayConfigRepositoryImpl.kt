/*
 * Reads the stored display profile, restores any default options it lacks and wraps the outcome as
 * a success result. If the profile is missing, the defaults are used. If reading or merging fails,
 * the default configuration is emitted instead, so subscribers receive a single success item.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

import com.google.inject.Inject
import io.reactivex.internal.operators.single.SingleMap
import nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails.LoyaltyDetailsOption
import nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails.LoyaltyDetailsProfile
import nz.co.garlerex.android.movie.abc.utils.ResultData
import nz.co.garlerex.android.movie.abc.utils.ResultStateSuccess
import nz.co.garlerex.android.movie.abc.utils.get
import io.reactivex.Observable

class DisplayConfigRepositoryImpl @Inject constructor(
    private val displayConfigStorage: DisplayConfigStorage
) : DisplayConfigRepository {

    // Default options the profile lacks come first, followed by the profile's own options.
    private fun mergeWithDefault(profile: LoyaltyDetailsProfile?): LoyaltyDetailsProfile {
        // A null profile falls back to the defaults. The defaults then all filter themselves out,
        // and the result is simply the default list again.
        val actualProfile = profile ?: DisplayConfigRepository.DEFAULT_DISPLAY_CONFIG

        val actualOptions: MutableList<LoyaltyDetailsOption> = DisplayConfigRepository.DEFAULT_DISPLAY_CONFIG.options.toMutableList()
        // Membership is decided by equals on the option type. For example, defaults [A, B, C] and
        // profile options [C, A] give [B, C, A].
        val mappedOptions: List<LoyaltyDetailsOption> = actualOptions
            .filterNot { actualProfile.options.contains(it) }
            .plus(actualProfile.options)

        return LoyaltyDetailsProfile(actualProfile.highlightFirstOption, mappedOptions)
    }

    override val displayConfig: Observable<ResultData<LoyaltyDetailsProfile>>
        get() = SingleMap(displayConfigStorage.display) { ResultData(ResultStateSuccess, mergeWithDefault(it.get())) }
            .onErrorReturnItem(ResultData(ResultStateSuccess, DisplayConfigRepository.DEFAULT_DISPLAY_CONFIG))
            .toObservable()
}
