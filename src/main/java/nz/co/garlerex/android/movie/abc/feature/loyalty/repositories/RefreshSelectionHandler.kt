/*
 * Chooses whether a member refresh can proceed, based on two flags. If either flag is true, it
 * fetches the token, refreshing it when needed, and continues in RefreshTokenHandler. If both are
 * false, it fails with MISSING_LOYALTY_TOKEN.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import io.reactivex.SingleSource

import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyTokenException
import nz.co.garlerex.android.movie.mobileApi.models.loyalty.LoyaltyTokenExceptionReason

import unnamed.LoyaltyMember
import kotlin.Pair

internal class RefreshSelectionHandler(
    private val repository: LoyaltyRepositoryImpl
) : Function1<Pair<Boolean, Boolean>, SingleSource<out LoyaltyMember>> {

    override fun invoke(ps: Pair<Boolean, Boolean>): SingleSource<out LoyaltyMember> {
        val (first, second) = ps
        // For example, (false, true) proceeds, and only (false, false) fails.
        return if (first || second) {
            repository.getLoyaltyTokenAndRefreshIfNeeded()
                .flatMap(RefreshTokenHandler(repository)::invoke)
        } else {
            // The exception is thrown from invoke itself rather than returned as Single.error.
            throw LoyaltyTokenException(LoyaltyTokenExceptionReason.MISSING_LOYALTY_TOKEN)
        }
    }
}
