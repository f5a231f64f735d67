/*
 * Describes the source of the display profile: a Single of an Optional that may hold no profile.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

import nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails.LoyaltyDetailsProfile
import nz.co.garlerex.android.movie.abc.utils.Optional
import io.reactivex.Single

interface DisplayConfigStorage {
    val display: Single<Optional<LoyaltyDetailsProfile>>
}
