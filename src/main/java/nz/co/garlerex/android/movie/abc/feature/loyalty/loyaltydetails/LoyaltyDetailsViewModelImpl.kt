/*
 * Backs the loyalty account screen by turning loyalty service state, display configuration and app
 * settings into one view state object, then mapping the user's taps into navigation events.
 * refresh() emits a loading state on loyaltyDetailsData. For each member photo it reloads loyalty
 * items, reads the watchlist feature flag, and joins the latest territory selection and display
 * config. buildViewData then assembles the member header, the balances and an ordered option list.
 * memberPhoto is the shared state: it is written in refresh and read by buildViewData. Rx
 * subscriptions go into disposables until onCleared, while Okta browser logout runs in
 * viewModelScope and reports completion through oktaLogoutLiveData.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.inject.Inject
import com.okta.authfoundation.client.OidcClientResult
import com.okta.authfoundationbootstrap.CredentialBootstrap
import com.okta.webauthenticationui.WebAuthenticationClient.Companion.createWebAuthenticationClient
import io.reactivex.subjects.PublishSubject
import java.io.File
import kotlin.math.roundToLong
import kotlinx.coroutines.launch
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.AppSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoginMode
import nz.co.garlerex.android.movie.abc.dataprovider.settings.SignUpOption
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManager
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper
import nz.co.garlerex.android.movie.abc.feature.multiterritory.TerritorySelectionService
import nz.co.garlerex.android.movie.abc.feature.settings.DisplayConfigService
import nz.co.garlerex.android.movie.abc.feature.settings.SettingsRepository
import nz.co.garlerex.android.movie.abc.feature.socialsignon.repository.SocialSignOnRepository
import nz.co.garlerex.android.movie.abc.utils.ResultData
import nz.co.garlerex.android.movie.abc.utils.ResultStateLoading
import nz.co.garlerex.android.movie.abc.utils.ResultStateSuccess
import nz.co.garlerex.android.movie.abc.utils.exhaustive
import nz.co.garlerex.android.movie.abc.utils.get
import io.reactivex.disposables.CompositeDisposable
import org.joda.time.DateTime
import unnamed.Formatter
import timber.log.Timber
import unnamed.MemberBalance
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.withLatestFrom

class LoyaltyDetailsViewModelImpl @Inject constructor(
    private val loyaltyService: LoyaltyService,
    private val socialSignOnRepository: SocialSignOnRepository,
    private val loyaltyPointsFormatHelper: NumberFormatHelper,
    private val stringResources: StringResources,
    private val appSettings: AppSettings,
    private val featureManager: FeatureManager,
    private val settingsRepository: SettingsRepository,
    private val territorySelectionService: TerritorySelectionService,
    private val displayConfigService: DisplayConfigService
) : ViewModel(), LoyaltyDetailsViewModel {

    /**
     * Holds the photo from the latest memberPhoto emission seen in refresh. It is stored before
     * the view data is built, so the header uses it.
     */
    private var memberPhoto: File? = null
    /**
     * A BehaviorSubject replays its latest loading or success state to each new subscriber. The
     * PublishSubject below delivers navigation events only to the subscribers present when they
     * fire.
     */
    override val loyaltyDetailsData: BehaviorSubject<ResultData<LoyaltyDetailsViewData?>> = BehaviorSubject.create()
    override val navigation: PublishSubject<LoyaltyDetailsNavigation> = PublishSubject.create()

    /**
     * Written by the settings subscription in init. It becomes true only when the login mode is
     * Enforce.
     */
    private var isForceLogin = false

    /**
     * Turns the gift card balance, passed as a whole number of cents, into display text in
     * buildViewData.
     */
    var currencyFormatter: Formatter =
        Formatter(appSettings.currencySymbol, null)
    /**
     * Caps the balance rows that buildBalances returns, after ordering, so the default balance is
     * never the one cut.
     */
    private val MAX_BALANCES = 4
    /**
     * Holds the settings, logout and refresh subscriptions until onCleared.
     */
    private val disposables = CompositeDisposable()

    init {
        // The empty error handler swallows settings failures, so isForceLogin keeps its last value
        // (false at first).
        settingsRepository.settings
            .subscribe({ result ->
                isForceLogin = result.loginMode == LoginMode.Enforce
            }, {})
            .also { disposables.add(it) }
    }

    private val _oktaLogoutLiveData: MutableLiveData<Unit> = MutableLiveData()

    override val oktaLogoutLiveData: LiveData<Unit> = _oktaLogoutLiveData

    /**
     * Opens the browser logout with the stored ID token. On success it deletes the default
     * credential and then posts Unit. On error it only logs and still posts Unit. Observers are
     * therefore told the logout finished either way, and the credential remains stored when logout
     * fails.
     */
    override fun oktaLogOut(context: Context) {
        viewModelScope.launch {
            val client = CredentialBootstrap.oidcClient.createWebAuthenticationClient()
            val oktaLogoutRedirectScheme = "your.signout.url:/"
            val credential = CredentialBootstrap.defaultCredential()
            // Falls back to an empty string when the credential holds no token, so the logout call
            // still runs.
            val idToken = credential.token?.idToken.orEmpty()
            when (
                val result =
                    client.logoutOfBrowser(context, oktaLogoutRedirectScheme, idToken)
            ) {
                is OidcClientResult.Success -> {
                    CredentialBootstrap.defaultCredential().delete()
                    // postValue hands the value to the main thread asynchronously, so observers
                    // see it after this coroutine step.
                    _oktaLogoutLiveData.postValue(Unit)
                }
                is OidcClientResult.Error -> {
                    Timber.e(result.exception, "Failed to logout.")
                    _oktaLogoutLiveData.postValue(Unit)
                }
            }
        }
    }

    /**
     * Maps each action to one navigation event, except Logout and Login. Logout calls the service,
     * and Login also pushes a loading state. exhaustive consumes the when as a value.
     */
    override fun onActionSelected(entry: LoyaltyDetailsViewDataAction) {
        when (entry) {
            is LoyaltyDetailsViewDataAction.ChangePassword -> {
                navigation.onNext(LoyaltyDetailsNavigation.OpenChangePassword)
            }
            is LoyaltyDetailsViewDataAction.Logout -> {
                // Logout failures are only logged at debug level. Neither subject emits here,
                // whether logout succeeds or fails.
                loyaltyService.logoutLoyaltyMember()
                    .subscribeBy({ error ->
                        Timber.d(error)
                    }, {})
                    .addTo(disposables)
            }
            is LoyaltyDetailsViewDataAction.UpdateDetails -> {
                navigation.onNext(LoyaltyDetailsNavigation.OpenUpdateDetails)
            }
            is LoyaltyDetailsViewDataAction.Notifications -> {
                navigation.onNext(LoyaltyDetailsNavigation.OpenNotifications)
            }
            is LoyaltyDetailsViewDataAction.Rewards -> {
                navigation.onNext(LoyaltyDetailsNavigation.OpenRewards)
            }
            is LoyaltyDetailsViewDataAction.Purchases -> {
                navigation.onNext(LoyaltyDetailsNavigation.OpenPurchases)
            }
            is LoyaltyDetailsViewDataAction.Wallet -> {
                navigation.onNext(LoyaltyDetailsNavigation.OpenWallet)
            }
            is LoyaltyDetailsViewDataAction.Settings -> {
                navigation.onNext(LoyaltyDetailsNavigation.OpenSettings)
            }
            is LoyaltyDetailsViewDataAction.PrivacyPolicy -> {
                // Passes the URL as it stands at tap time. The option itself is only listed when
                // this URL is non-empty.
                navigation.onNext(
                    LoyaltyDetailsNavigation.OpenPrivacyPolicy(
                        appSettings.privacyPolicyUrl
                    )
                )
            }
            is LoyaltyDetailsViewDataAction.About -> {
                navigation.onNext(LoyaltyDetailsNavigation.OpenAbout(appSettings.aboutUrl))
            }
            is LoyaltyDetailsViewDataAction.Login -> {
                // Shows loading before the login screen opens. hideLoading or a later refresh
                // replaces this state.
                loyaltyDetailsData.onNext(ResultData(ResultStateLoading, null))
                navigation.onNext(LoyaltyDetailsNavigation.OpenLogin)
            }
            is LoyaltyDetailsViewDataAction.WatchList -> {
                navigation.onNext((LoyaltyDetailsNavigation.OpenWatchList))
            }
            is LoyaltyDetailsViewDataAction.TerritorySelection -> {
                navigation.onNext((LoyaltyDetailsNavigation.OpenTerritorySelection))
            }
            is LoyaltyDetailsViewDataAction.Subscription -> {
                // Like the More options branch, this reads the URL again at tap time.
                // buildViewData only offers the option when that URL is non-empty and the member
                // is logged in.
                navigation.onNext((LoyaltyDetailsNavigation.OpenSubscription(appSettings.subscriptionUrl))
                )
            }
            is LoyaltyDetailsViewDataAction.MoreOptions -> {
                navigation.onNext((LoyaltyDetailsNavigation.OpenMoreOptions(appSettings.memberExternalRedirectUrl))
                )
            }
        }.exhaustive
    }

    override fun onCleared() {
        super.onCleared()
        // Ends every subscription collected in disposables, including any refresh streams still
        // running.
        disposables.clear()
    }

    override fun hideLoading() {
        // Emits Success with null data. The view receives a finished state without new content.
        loyaltyDetailsData.onNext(ResultData(ResultStateSuccess, null))
    }

    /**
     * Pushes loading first, then builds view data for each memberPhoto emission. Reload errors are
     * turned into completion and watchlist errors into false, so neither stops the chain.
     * withLatestFrom drops any emission that arrives before both the territory selection and the
     * display config have emitted.
     */
    override fun refresh() {
        loyaltyDetailsData.onNext(ResultData(ResultStateLoading, null))

        loyaltyService.memberPhoto
            .flatMapSingle { photo ->
                memberPhoto = photo.get()
                // andThen runs the watchlist check only after the reload finishes or its error has
                // been suppressed.
                loyaltyService.reloadLoyaltyItems().onErrorComplete().andThen(getWatchListEnable())
            }
            .withLatestFrom(
                territorySelectionService.territoriesSelection,
                displayConfigService.displayConfig
            )
            .subscribeBy(
                onError = { error ->
                    Timber.d(error)
                    loyaltyDetailsData.onNext(
                        ResultData(
                            ResultStateSuccess,
                            buildViewData(
                                false,
                                null,
                                null
                            )
                        )
                    )
                },
                onNext = { data ->
                    val loyaltyMemberWatchList = data.first
                    val selectedTerritory = data.second.firstOrNull { it.isSelected }?.name
                    val displayConfig = data.third.data
                    loyaltyDetailsData.onNext(
                        ResultData(
                            ResultStateSuccess,
                            buildViewData(
                                loyaltyMemberWatchList,
                                selectedTerritory,
                                displayConfig
                            )
                        )
                    )
                }
            ).addTo(disposables)
    }

    /**
     * Puts the default balance first, flagged payable by its own rate. Every other balance follows
     * in service order, and only the first payable balance in the full list is flagged. Because
     * that search includes the default, a payable default leaves all others unflagged. For
     * example, [A no rate, B default rate 0.01, C rate 0.02, D rate 0.05, E] gives B(payable), A,
     * C, D, and E is cut by MAX_BALANCES.
     */
    private fun buildBalances(): List<LoyaltyDetailsViewDataBalance> {
        val list = mutableListOf<LoyaltyDetailsViewDataBalance>()
        val primaryBalance = loyaltyService.currentLoyaltyMember?.balances?.find {
            it.isDefault
        }?.also {
            list.add(it.createBalance(isBalanceTypePayable(it)))
        }
        val currencyBalance = loyaltyService.currentLoyaltyMember?.balances?.find {
            isBalanceTypePayable(it)
        }
        loyaltyService.currentLoyaltyMember?.balances?.forEach {
            // != uses equals, so any balance equal to the default one is skipped along with it.
            if (it != primaryBalance) {
                list.add(it.createBalance(it == currencyBalance))
            }
        }
        return list.take(MAX_BALANCES)
    }

    /**
     * Emits options in the order the display config lists them, each only when its conditions
     * hold. highlightedFirstOption starts from highlightFirstOption. It is cleared when the first
     * configured option is dropped, so the highlight does not move onto the next item. Purchases
     * and Settings are always added. A first-position Login or None that adds nothing leaves the
     * flag unchanged.
     */
    private fun buildViewData(
        isWatchListAvailable: Boolean,
        watchListTerritory: String?,
        displayConfig: LoyaltyDetailsProfile?
    ): LoyaltyDetailsViewData {
        val loyaltyMember = loyaltyService.currentLoyaltyMember
        // A missing item list counts as zero rewards, which hides the Rewards option.
        val loyaltyRewardsCount = loyaltyService.loyaltyMemberItems?.getLoyaltyRewards()?.size
            ?: 0

        var firstOptionIsSeparator = false

        val options = mutableListOf<LoyaltyDetailsViewDataAction>()

        // With no display config the option list stays empty and nothing is highlighted.
        displayConfig?.let {
            firstOptionIsSeparator = it.highlightFirstOption
            it.options.forEachIndexed { index, option ->
                val thisOptionIsSeparator = index == 0
                if (option == LoyaltyDetailsOption.Purchases) {
                    options.add(LoyaltyDetailsViewDataAction.Purchases)
                } else if (option == LoyaltyDetailsOption.Rewards &&
                    loyaltyService.isMemberLoggedIn &&
                    loyaltyRewardsCount > 0
                ) {
                    options.add(LoyaltyDetailsViewDataAction.Rewards(loyaltyRewardsCount))
                } else if (option == LoyaltyDetailsOption.Rewards &&
                    thisOptionIsSeparator
                ) {
                    firstOptionIsSeparator = false
                } else if (option == LoyaltyDetailsOption.Watchlist &&
                    isWatchListAvailable &&
                    loyaltyService.isMemberLoggedIn
                ) {
                    options.add(LoyaltyDetailsViewDataAction.WatchList)
                } else if (option == LoyaltyDetailsOption.Watchlist &&
                    thisOptionIsSeparator
                ) {
                    firstOptionIsSeparator = false
                } else if (option == LoyaltyDetailsOption.Notification &&
                    !appSettings.loyaltyHideMessages
                ) {
                    // The flag is true only when there is at least one unread message.
                    options.add(
                        LoyaltyDetailsViewDataAction.Notifications(
                            loyaltyService.unreadMessageCount > 0
                        )
                    )
                } else if (option == LoyaltyDetailsOption.Notification &&
                    thisOptionIsSeparator
                ) {
                    firstOptionIsSeparator = false
                } else if (option == LoyaltyDetailsOption.Subscription &&
                    loyaltyService.isMemberLoggedIn &&
                    !appSettings.subscriptionUrl.isNullOrEmpty()
                ) {
                    options.add(LoyaltyDetailsViewDataAction.Subscription)
                } else if (option == LoyaltyDetailsOption.Subscription &&
                    thisOptionIsSeparator
                ) {
                    firstOptionIsSeparator = false
                } else if (option == LoyaltyDetailsOption.UpdateYourDetails &&
                    loyaltyService.isMemberLoggedIn &&
                    appSettings.updateDetailsEnabled()
                ) {
                    options.add(LoyaltyDetailsViewDataAction.UpdateDetails)
                } else if (option == LoyaltyDetailsOption.UpdateYourDetails &&
                    thisOptionIsSeparator
                ) {
                    firstOptionIsSeparator = false
                } else if (option == LoyaltyDetailsOption.ChangePassword &&
                    loyaltyService.isMemberLoggedIn &&
                    socialSignOnRepository.isLoggedInThroughSocialSignOn().not() &&
                    appSettings.updatePasswordEnabled()
                ) {
                    options.add(LoyaltyDetailsViewDataAction.ChangePassword)
                } else if (option == LoyaltyDetailsOption.ChangePassword &&
                    thisOptionIsSeparator
                ) {
                    firstOptionIsSeparator = false
                } else if (option == LoyaltyDetailsOption.CardWallet &&
                    loyaltyService.isMemberLoggedIn &&
                    appSettings.cardWalletEnabled
                ) {
                    options.add(LoyaltyDetailsViewDataAction.Wallet)
                } else if (option == LoyaltyDetailsOption.CardWallet &&
                    thisOptionIsSeparator
                ) {
                    firstOptionIsSeparator = false
                } else if (option == LoyaltyDetailsOption.MoreOptions &&
                    loyaltyService.isMemberLoggedIn &&
                    !appSettings.memberExternalRedirectUrl.isNullOrEmpty()
                ) {
                    options.add(LoyaltyDetailsViewDataAction.MoreOptions)
                } else if (option == LoyaltyDetailsOption.MoreOptions &&
                    thisOptionIsSeparator
                ) {
                    firstOptionIsSeparator = false
                } else if (option == LoyaltyDetailsOption.Settings) {
                    // One Settings entry expands into two or three rows: Settings, then Privacy
                    // policy when its URL is non-empty, then About.
                    options.add(LoyaltyDetailsViewDataAction.Settings)
                    if (!appSettings.privacyPolicyUrl.isNullOrEmpty()) {
                        options.add(LoyaltyDetailsViewDataAction.PrivacyPolicy)
                    }
                    options.add(LoyaltyDetailsViewDataAction.About)
                } else if (option == LoyaltyDetailsOption.SignOut &&
                    loyaltyService.isMemberLoggedIn
                ) {
                    options.add(LoyaltyDetailsViewDataAction.Logout)
                } else if (option == LoyaltyDetailsOption.SignOut &&
                    thisOptionIsSeparator
                ) {
                    firstOptionIsSeparator = false
                } else if (option == LoyaltyDetailsOption.TerritorySelection &&
                    watchListTerritory != null
                ) {
                    options.add(LoyaltyDetailsViewDataAction.TerritorySelection(watchListTerritory))
                } else if (option == LoyaltyDetailsOption.TerritorySelection &&
                    thisOptionIsSeparator
                ) {
                    firstOptionIsSeparator = false
                } else if (option == LoyaltyDetailsOption.Login &&
                    loyaltyService.isMemberLoggedIn.not() &&
                    appSettings.loyaltyEnabled
                ) {
                    // Sign-up is offered only for the BASIC and FULL sign-up options.
                    val isSignupAvailable =
                        appSettings.signUpOption == SignUpOption.BASIC || appSettings.signUpOption == SignUpOption.FULL
                    options.add(LoyaltyDetailsViewDataAction.Login(isSignupAvailable))
                } else if (option == LoyaltyDetailsOption.None) {
                    // No content for none option
                }
            }
        }

        return LoyaltyDetailsViewData(
            member = if (loyaltyService.isMemberLoggedIn) {
                LoyaltyDetailsViewDataLoyaltyMember(
                    firstName = loyaltyMember?.firstName,
                    lastName = loyaltyMember?.lastName,
                    club = loyaltyMember?.clubName,
                    level = loyaltyMember?.memberLevelName.takeUnless {
                        // An empty or missing level name becomes null, so no level is shown.
                        it.isNullOrEmpty() || loyaltyMember == null
                    },
                    balances = buildBalances(),
                    giftCardName = loyaltyMember?.let {
                        // The gift card label appears only when the member has a gift card.
                        if (it.hasGiftCard) {
                            stringResources.getString(R.string.loyalty_details_giftcard_balance)
                        } else {
                            null
                        }
                    },
                    giftCardBalance = loyaltyMember?.let {
                        if (it.hasGiftCard) {
                            if (it.giftCardBalance > 0.0) {
                                // Converts the amount to cents, rounded: 12.5 becomes 1250 and
                                // 7.257 becomes 726. A zero or negative balance shows no amount,
                                // although the label above still appears.
                                currencyFormatter.formatValueForDisplay((it.giftCardBalance * 100).roundToLong(), null)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    },
                    memberPhoto = memberPhoto
                )
            } else {
                null
            },
            actions = options,
            highlightedFirstOption = firstOptionIsSeparator
        )
    }

    /**
     * Double.MIN_VALUE is the smallest positive double, not the most negative. A null, zero or
     * negative rate therefore counts as not payable, and any ordinary positive rate counts as
     * payable.
     */
    private fun isBalanceTypePayable(balance: MemberBalance) =
        (balance.redemptionRate ?: Double.MIN_VALUE) > Double.MIN_VALUE

    /**
     * Builds one balance row. It lays the row out in currency form only when the caller flags it
     * payable, point payment is enabled, and a currency value could be computed.
     */
    private fun MemberBalance.createBalance(isPayable: Boolean = false): LoyaltyDetailsViewDataBalance {
        val valueText =
            loyaltyPointsFormatHelper.convertCurrencyValue(this.pointsRemaining, this.redemptionRate ?: 0.0)
        val payableBalance =
            isPayable && appSettings.isLoyaltyPointPaymentEnabled && valueText != null

        val formatedTypeValue = loyaltyPointsFormatHelper.formatPointsValue(this.pointsRemaining)

        val pointsText: String =
            stringResources.getString(R.string.loyalty_points_format, formatedTypeValue)
        val includedValueText = this.name

        val isPrimaryBalance = this.isDefault

        // Payable balances show their currency value, the points go into the secondary text
        val typeValueText: String?
        val valueFormatText: String?
        if (payableBalance) {
            // Safe to unwrap here because payableBalance is only true when valueText is non-null.
            typeValueText = valueText!!
            valueFormatText = if (isPrimaryBalance) pointsText else "$pointsText $includedValueText"
        } else {
            // Non-payable rows show the formatted points (with the points wording on the default
            // row). Other rows show the bare number, and the balance name goes in the secondary
            // text.
            typeValueText = if (isPrimaryBalance) pointsText else formatedTypeValue
            valueFormatText = if (isPrimaryBalance) null else includedValueText
        }

        // Sums the points of expiry entries for this balance type that fall in the current month
        // and year. For example, 50 expiring this month plus 30 next month gives 50. The result is
        // null when the member or the expiry list is missing.
        val expiringPointsThisMonth =
            loyaltyService.currentLoyaltyMember?.expiringPoints?.filter { expiryPoints ->
                expiryPoints.balanceTypeId.toString() == this.balanceTypeId &&
                    expiryPoints.expiryDate.isSameMonth(DateTime.now())
            }
                ?.map { it.points }
                ?.sum()

        // A zero sum yields no expiring text. isPayment echoes the caller's flag, even when the
        // row was laid out as non-payable.
        return LoyaltyDetailsViewDataBalance(
            primaryValue = typeValueText,
            secondaryValue = valueFormatText,
            expiring =
            expiringPointsThisMonth?.takeIf { it > 0.0 }?.let {
                "${
                stringResources.getString(R.string.loyalty_details_expiring_points_month)
                } ${stringResources.getString(
                    R.string.loyalty_points_format,
                    loyaltyPointsFormatHelper.formatPointsValue(it)
                )}"
            },
            isDefault = this.isDefault,
            isPayment = isPayable
        )
    }

    /**
     * The watchlist is enabled only when the feature flag, the logged-in state and the app setting
     * all agree. Login state is read when the flag arrives, and any error yields false so refresh
     * keeps going.
     */
    private fun getWatchListEnable() =
        featureManager.getFeature(
            FeatureManager.FeatureType.WATCHLIST
        ).map { isEnable ->
            isEnable &&
                    loyaltyService.isMemberLoggedIn &&
                    appSettings.watchlistEnabled()
        }.onErrorReturn { false }

    /**
     * Returns false if either date is null. Comparing the year as well keeps March of one year
     * from matching March of another.
     */
    private fun DateTime?.isSameMonth(date: DateTime?) = this != null && date != null &&
            this.monthOfYear().get() == date.monthOfYear().get() &&
            this.year().get() == date.year().get()
}
