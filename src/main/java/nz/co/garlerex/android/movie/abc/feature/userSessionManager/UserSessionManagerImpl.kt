/*
 * Manages the user session by chaining Rx calls on the loyalty repository. A refresh first checks
 * the saved member against the settings login mode, logging in a new anonymous member when none
 * exists. It then loads loyalty items and messages and takes the repository's first token.
 * Refreshes go through one CachedSingle, and a jdeferred promise adapts them for non-Rx callers.
 */
package nz.co.garlerex.android.movie.abc.feature.userSessionManager

import com.android.volley.VolleyError
import com.google.inject.Inject
import io.reactivex.Observable
import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.VistaApplication
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoginMode
import unnamed.LoyaltyMember
import nz.co.garlerex.android.movie.abc.feature.loyalty.repositories.LoyaltyRepository
import nz.co.garlerex.android.movie.abc.feature.settings.SettingsRepository
import nz.co.garlerex.android.movie.abc.service.LogoutNeedForceLoginException
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState
import nz.co.garlerex.android.movie.abc.utils.CachedSingle
import io.reactivex.rxkotlin.Observables
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.get
import io.reactivex.rxkotlin.subscribeBy
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject

class UserSessionManagerImpl @Inject constructor(private val loyaltyRepository: LoyaltyRepository,
                                                 private val orderIdRepository: OrderIdRepository,
                                                 private val settingsRepository: SettingsRepository) : UserSessionManager {

    /**
     * Every refreshToken call goes through this one CachedSingle, whose factory builds the refresh
     * chain.
     */
    private var cachedRefreshTokenSingle: CachedSingle<UserSessionToken> = CachedSingle { createRefreshToken() }

    /**
     * Runs the steps in sequence: each flatMap ignores the previous result and starts only after
     * that step succeeds. The final token optional is unwrapped with get.
     */
    private fun createRefreshToken(): Single<UserSessionToken> {
        return validateSavedMemberOrCreatedAnonymous()
                .flatMap {
                    loyaltyRepository.getLoyaltyItems()
                }
                .flatMap {
                    loyaltyRepository.getLoyaltyMessages()
                }
                .flatMap {
                    loyaltyRepository.userSessionToken.firstOrError()
                }
                .map { optional -> optional.get() }
    }

    /**
     * Takes only the first combined pair of loyalty data and settings, so later emissions do not
     * rerun the check.
     */
    private fun validateSavedMemberOrCreatedAnonymous(): Single<LoyaltyMember> {

        return Observables.combineLatest(loyaltyRepository.loyaltyDataObservable, settingsRepository.settings)
                .firstOrError()
                .flatMap { (loyalty, settings) ->
                    if (settings.loginMode == LoginMode.Enforce && loyalty.anonymous) {
                        if (loyalty.loyaltyMember != null)
                            loyaltyRepository.clearAnonymousMember().onErrorComplete().andThen(Single.error(LogoutNeedForceLoginException())) //clearing cache and force logout
                        else
                            Single.error<LoyaltyMember>(LogoutNeedForceLoginException())
                    } else
                        if (loyalty.loyaltyMember == null)
                            createNewAnonymousMemberAndLogin()
                        else
                            loyaltyRepository.validateSavedMember(true)
                }
    }

    override fun createNewAnonymousMemberAndLogin(): Single<LoyaltyMember> {
        return loyaltyRepository.createNewAnonymousMember()
                .flatMap { loyaltyMember ->
                    loyaltyRepository.loginAnonymousMember(loyaltyMember.memberId)
                }
    }

    override fun getStoredUserSessionId(): String? {
        return loyaltyRepository.cachedUserSessionId
    }

    override fun getUserSessionId(): Single<String> {


        // An existing order id skips the refresh. For example, a stored order id is returned as
        // is, while null storage with a null cached session id triggers refreshToken.
        return (if (getOrderId() != null) Single.just(getOrderId()) else refreshToken().map { it.userSessionId })

    }

    override val userSessionToken: Observable<Optional<UserSessionToken>>
        get() = loyaltyRepository.userSessionToken


    override fun refreshToken(): Single<UserSessionToken> {
        return cachedRefreshTokenSingle.provide()

    }

    override fun refreshTokenPromise(): Promise<UserSessionToken, VolleyError, TaskSuccessState> {
        val deferred = DeferredObject<UserSessionToken, VolleyError, TaskSuccessState>()
        // The first lambda handles errors, wrapping the throwable in a VolleyError to reject the
        // promise. The second lambda resolves it with the token.
        refreshToken().subscribeBy({
            deferred.reject(VolleyError(it))
        }, {
            deferred.resolve(it)
        })
        return deferred.promise()
    }

    override fun getOrderId(): String? {
        return orderIdRepository.getOrderId()
    }

    override fun generateUserSessionId(): String {
        return VistaApplication.generateUniqueId()
    }
}
