/*
 * Adapts the repository's display profile to the current user, so guests see an extra login option
 * when loyalty is enabled. Each repository result is mapped as it passes through and keeps its
 * state. A result carrying no data is turned into an error result.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

import com.google.inject.Inject
import java.util.NoSuchElementException
import nz.co.garlerex.android.movie.abc.dataprovider.settings.AppSettings
import nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails.LoyaltyDetailsOption
import nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails.LoyaltyDetailsProfile
import nz.co.garlerex.android.movie.abc.feature.loyalty.repositories.LoyaltyRepository
import nz.co.garlerex.android.movie.abc.utils.ResultData
import nz.co.garlerex.android.movie.abc.utils.ResultStateError
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableMap

class DisplayConfigServiceImpl @Inject constructor(
    private val repository: DisplayConfigRepository,
    private val loyaltyRepository: LoyaltyRepository,
    private val appSettings: AppSettings
) : DisplayConfigService {

    // Guests get a highlighted login option appended when loyalty is enabled.
    private fun getLoyaltyDetailsProfile(profile: LoyaltyDetailsProfile): LoyaltyDetailsProfile =
        if (!loyaltyRepository.memberLoggedIn() && appSettings.getLoyaltyEnabled()) {
            LoyaltyDetailsProfile(
                true,
                profile.options + listOf(LoyaltyDetailsOption.Login)
            )
        } else {
            LoyaltyDetailsProfile(profile.highlightFirstOption, profile.options)
        }

    override val displayConfig: Observable<ResultData<out LoyaltyDetailsProfile>>
        get() = ObservableMap<ResultData<LoyaltyDetailsProfile>, ResultData<out LoyaltyDetailsProfile>>(
            repository.displayConfig
        ) { resultData ->
            val data = resultData.data
            if (data != null) {
                ResultData(resultData.state, getLoyaltyDetailsProfile(data))
            } else {
                // A result without data becomes an error carrying NoSuchElementException, and the
                // original state is discarded.
                ResultData<LoyaltyDetailsProfile>(ResultStateError(NoSuchElementException()), null)
            }
        }
}
