package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import io.reactivex.internal.operators.single.f
import io.reactivex.internal.operators.single.k
import nz.co.garlerex.android.movie.abc.service.LoyaltyAccessTokenExpiredException
import java.util.concurrent.Callable
import unnamed.LoyaltyMember
import unnamed.ii2
import unnamed.ku
import unnamed.mu
import unnamed.ps1

/**
 * Validate the saved member. If missing member information for other then anonymous, it will throw an exception.
 */
internal class ValidateSavedMemberFunction(private val repository: LoyaltyRepositoryImpl,
        private val refreshToken: Boolean) : Function1<ps1<Boolean, Boolean>, ii2<out LoyaltyMember>> {
    /**
     * Anonymous members never reach the password or token checks; they only revalidate an existing
     * session or log in anonymously again.
     */
    override fun invoke(pair: ps1<Boolean, Boolean>): ii2<out LoyaltyMember> {
        val (forceRefresh, validatePassword) = pair

        if (repository.currentMemberData.anonymous) {
            return if (repository.cachedUserSessionId != null) {
                repository.revalidateLoyaltyMember(true)
            } else {
                repository.loginAnonymousMember(repository.storage.anonymousLoyaltyMember.orNull())
            }
        }

        // A forced refresh or password check goes through the token chain; otherwise the member
        // logs in again with the stored login.
        return if (forceRefresh || validatePassword)
            k(
                    f(
                            ku(Callable {
                                // An expired token is reported before the member is revalidated
                                if (refreshToken) throw LoyaltyAccessTokenExpiredException()
                                mu.a
                            }).d(repository.loyaltyTokenAndRefreshIfNeeded),
                            ValidateSavedMemberFirst(repository)
                    ),
                    ValidateSavedMemberSecond(repository)
            )
        else {
            // The double bang assumes a non-anonymous member always has loyaltyMember set, and
            // throws otherwise.
            val login = repository.getLoyaltyMemberLogin(repository.currentMemberData.loyaltyMember!!)
            // Falls back to the stored password when the in-memory member data holds none.
            val password = repository.currentMemberData.password ?: repository.storage.getStoredPassword()
            repository.loginLoyaltyMember(login, password, true)
        }
    }
}
