/*
 * Backs a social sign-on login screen: sign-in options and adverts are exposed as Rx streams, busy
 * or idle form state and navigation go out through Rx subjects, and Okta results arrive through
 * LiveData. The screen calls signIn with a chosen method, which either navigates to the loyalty
 * sign-in page or hands an external token to the service for a loyalty login. Okta tokens come
 * from oktaLogin, which runs a web login in a coroutine and posts the outcome. Subscriptions made
 * by signIn are held in one shared CompositeDisposable, and cleanup disposes any login still in
 * flight. signUp and goToHome only emit navigation or open a web view.
 */
package nz.co.garlerex.android.movie.abc.feature.socialsignon.login.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.google.inject.Inject
import com.okta.authfoundation.client.OidcClientResult
import com.okta.webauthenticationui.WebAuthenticationClient.Companion.createWebAuthenticationClient
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.launch
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService
import nz.co.garlerex.android.movie.abc.analytics.trackAdvertisementCarouselLoaded
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoyaltySettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.SignUpOption
import nz.co.garlerex.android.movie.abc.feature.advertising.service.AdvertisementService
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.loyalty.login.LoyaltyLoginNavigation
import nz.co.garlerex.android.movie.abc.feature.socialsignon.model.SignInMethod
import nz.co.garlerex.android.movie.abc.feature.socialsignon.repository.SocialSignOnLoyaltyNotFoundException
import nz.co.garlerex.android.movie.abc.feature.socialsignon.service.SocialSignOnServiceImpl
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import nz.co.garlerex.android.movie.abc.feature.socialsignon.model.OktaToken
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class SocialSignOnViewModelImpl @Inject constructor(
    private val socialSignOnService: SocialSignOnServiceImpl,
    advertisementService: AdvertisementService,
    private val loyaltySettings: LoyaltySettings,
    private val navigationController: NavigationController,
    val analyticsService: IAnalyticsService
) : ViewModel(), SocialSignOnViewModel {

    /**
     * Sign-up is offered for any option except NONE; this is read once at construction, so later
     * changes to the settings are not reflected.
     */
    override val isSignUpAvailable = loyaltySettings.signUpOption != SignUpOption.NONE
    override val signInUsingEmail = loyaltySettings.signInUsingEmail
    /**
     * A BehaviorSubject, so a subscriber that arrives late still receives the current Processing
     * or Idle state.
     */
    override val formState = BehaviorSubject.create<SocialSignOnFormState>()
    override val externalLoginError = BehaviorSubject.create<Unit>()

    /**
     * A PublishSubject: navigation events emitted while nothing is subscribed are dropped, not
     * replayed.
     */
    override val navigation: PublishSubject<LoyaltyLoginNavigation> = PublishSubject.create()
    private val disposables = CompositeDisposable()

    // Falls back to loyalty sign-in only when the external methods can't be loaded.
    override val signInMethods = socialSignOnService.getAvailableExternalSignInMethods()
        .doOnSubscribe { formState.onNext(SocialSignOnFormState.Processing) }
        .doFinally { formState.onNext(SocialSignOnFormState.Idle) }
        .onErrorResumeNext { Single.just(listOf(SignInMethod.LOYALTY)) }

    /**
     * Keeps the carousel-loaded event to one per view model even if adverts is subscribed again.
     * An empty list leaves the flag false, so a later non-empty result still sends the event.
     */
    private var hasSentAdvertisementCarouselLoadedEvent = false
    override val adverts =
        advertisementService.getAdvertisements().doOnSuccess {
            if (!hasSentAdvertisementCarouselLoadedEvent && it.isNotEmpty()) {
                trackAdvertisementCarouselLoaded()
                hasSentAdvertisementCarouselLoadedEvent = true
            }
        }

    private val _oktaToken = MutableLiveData<OktaToken>()
    override val oktaToken: LiveData<OktaToken> = _oktaToken

    private val _oktaCanceledLogin = MutableLiveData<Unit>()
    override val oktaCanceledLogin: LiveData<Unit> = _oktaCanceledLogin

    /**
     * Uses clear rather than dispose, so the container stays usable for later signIn calls.
     */
    override fun cleanup() {
        disposables.clear()
    }

    /**
     * Only LOYALTY works without a token. For every other method, a null token reports an external
     * login error at once and the service is never called.
     */
    override fun signIn(signInMethod: SignInMethod, token: String?) {
        when (signInMethod) {
            SignInMethod.LOYALTY -> {
                navigation.onNext(LoyaltyLoginNavigation.NavSignInPage)
            }
            else -> {
                if (token != null) {
                    val loginDisposable =
                        socialSignOnService.loginLoyaltyWithSignInMethod(signInMethod, token)
                            .doOnSubscribe { formState.onNext(SocialSignOnFormState.Processing) }
                            .subscribe(
                                {
                                    navigation.onNext(LoyaltyLoginNavigation.LoginFinished(true))
                                },
                                {
                                    formState.onNext(SocialSignOnFormState.Idle)
                                    // When no loyalty account is found, OKTA users go to the Okta
                                    // sign-up flow and other providers get a not-found dialog. Any
                                    // other error raises the generic external login error.
                                    if (it is SocialSignOnLoyaltyNotFoundException) {
                                        if (signInMethod == SignInMethod.OKTA) {
                                            navigation.onNext(LoyaltyLoginNavigation.NavSignUpOkta)
                                        } else {
                                            navigation.onNext(LoyaltyLoginNavigation.NavSSONotFoundDialog)
                                        }
                                    } else {
                                        externalLoginError.onNext(Unit)
                                    }
                                }
                            )
                    disposables.add(loginDisposable)
                } else {
                    externalLoginError.onNext(Unit)
                }
            }
        }
    }

    override fun oktaLogin(context: Context) {
        // Running in viewModelScope means clearing this view model cancels a login that has not
        // finished.
        viewModelScope.launch {

            // The credential bootstrap has to be initialized before its OIDC client can be used.
            val credentialDataSource = com.okta.authfoundationbootstrap.CredentialBootstrap.credentialDataSource
                ?: throw IllegalStateException("CredentialBoostrap not initialized. Please call initialize before attempting to access properties and methods.")

            val oktaService = com.okta.authfoundationbootstrap.CredentialBootstrap.oidcClient.createWebAuthenticationClient()

            // Suspends until the web login flow returns a result.
            val oktaOidcResult =
                oktaService.login(context, "your.signin.url:/callback")

            // Result types other than Error and Success are ignored, so neither LiveData fires.
            when (oktaOidcResult) {
                is OidcClientResult.Error -> {
                    // Every Error result is logged and then reported on the canceled-login
                    // LiveData.
                    Timber.e(oktaOidcResult.exception, "Failed to login.")
                    _oktaCanceledLogin.postValue(Unit)
                }
                is OidcClientResult.Success -> {
                    val credential = com.okta.authfoundationbootstrap.CredentialBootstrap.defaultCredential()
                    val token = oktaOidcResult.result
                    // The token is stored in the default credential, and its ID token is also
                    // saved to the default shared preferences under "oktaIdToken". Only the access
                    // token reaches the screen.
                    credential.storeToken(token)

                    val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
                    sharedPref.edit().putString("oktaIdToken", token.idToken).apply()

                    _oktaToken.postValue(OktaToken(token.accessToken))
                }
                else -> {}
            }
        }
    }

    override fun signUp() {
        val externalSignUpURL: String? = loyaltySettings.externalSignUpURL

        // A null or empty URL falls back to the in-app sign-up page; any other value is opened in
        // a web view.
        if (externalSignUpURL.isNullOrEmpty()) {
            navigation.onNext(LoyaltyLoginNavigation.NavSignUpPage)
        } else {
            navigationController.showWebView(externalSignUpURL, true)
        }


    }


    /**
     * LoginFinished(false) marks leaving without signing in, as opposed to the true sent after a
     * successful login.
     */
    override fun goToHome() {
        navigation.onNext(LoyaltyLoginNavigation.LoginFinished(false))
    }
}
