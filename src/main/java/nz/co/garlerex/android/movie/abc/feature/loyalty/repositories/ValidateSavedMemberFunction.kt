/*
 * Turns a pair of flags (force refresh, validate password) into a Single that re-establishes the
 * current loyalty member through LoyaltyRepositoryImpl. An anonymous member is revalidated when a
 * cached session id exists, and is otherwise logged in anonymously with the stored anonymous
 * member id. For a named member, if either flag is set, a token fetch runs and its result goes to
 * ValidateSavedMemberReauthenticate. When refreshToken is true, an expired-token error is raised
 * before that fetch. Any failure on this path goes to ValidateSavedMemberRecovery. With neither
 * flag set, the member logs in again with the saved login and password.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleResumeNext
import nz.co.garlerex.android.movie.abc.service.LoyaltyAccessTokenExpiredException
import java.util.concurrent.Callable
import unnamed.LoyaltyMember
import io.reactivex.SingleSource
import io.reactivex.internal.operators.completable.CompletableDefer
import io.reactivex.internal.operators.completable.CompletableEmpty
import kotlin.Pair

/**
 * Validate the saved member. If missing member information for other then anonymous, it will throw an exception.
 */
internal class ValidateSavedMemberFunction(private val repository: LoyaltyRepositoryImpl,
        private val refreshToken: Boolean) : Function1<Pair<Boolean, Boolean>, SingleSource<out LoyaltyMember>> {
    override fun invoke(pair: Pair<Boolean, Boolean>): SingleSource<out LoyaltyMember> {
        val (forceRefresh, validatePassword) = pair

        if (repository.currentMemberData.anonymous) {
            return if (repository.cachedUserSessionId != null) {
                repository.revalidateLoyaltyMember(true)
            } else {
                repository.loginAnonymousMember(repository.storage.anonymousLoyaltyMember?.memberId)
            }
        }

        // SingleResumeNext sends every error from the deferred check, the token fetch or
        // reauthentication to the recovery function, including the
        // LoyaltyAccessTokenExpiredException forced by refreshToken.
        return if (forceRefresh || validatePassword)
            SingleResumeNext(
                    SingleFlatMap(
                            CompletableDefer(Callable {
                                // An expired token is reported before the member is revalidated
                                if (refreshToken) throw LoyaltyAccessTokenExpiredException()
                                CompletableEmpty.INSTANCE
                            }).andThen(repository.getLoyaltyTokenAndRefreshIfNeeded()),
                            ValidateSavedMemberReauthenticate(repository)::invoke
                    ),
                    ValidateSavedMemberRecovery(repository)::invoke
            )
        else {
            // A non-anonymous member must have loyaltyMember set, because the !! throws here
            // otherwise.
            val login = repository.getLoyaltyMemberLogin(repository.currentMemberData.loyaltyMember!!)
            // The in-memory password wins, and the stored password is read only when it is null.
            val password = repository.currentMemberData.password ?: repository.storage.getStoredPassword()
            repository.loginLoyaltyMember(login, password, true)
        }
    }
}
