/*
 * Backs the navigation drawer by turning item taps into navigation commands and keeping a stream
 * of header data that describes the loyalty member and which menu entries are enabled. The init
 * block injects the lateinit fields first, because everything after it reads them. It then
 * subscribes to the loyalty data, member photo and current-position streams: the first two rebuild
 * the header, while the position stream only caches the screen used to ignore re-selection. A
 * coroutine separately sets the login state from the default credential's token. Every
 * subscription is held in one CompositeDisposable, which is disposed in onCleared.
 */
package nz.co.garlerex.android.movie.abc.feature.menudrawer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.inject.Inject
import com.okta.authfoundationbootstrap.CredentialBootstrap
import io.reactivex.subjects.PublishSubject
import java.io.File
import kotlinx.coroutines.launch
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.data.IOrderStateService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.AppSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.FoodAndDrinkMode
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoyaltySettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.SignUpOption
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper
import nz.co.garlerex.android.movie.abc.feature.loyalty.repositories.LoyaltyRepository
import nz.co.garlerex.android.movie.abc.feature.menudrawer.MenuDrawerViewModel.MenuDrawerNavigationCommand
import nz.co.garlerex.android.movie.abc.utils.get
import com.google.zxing.BarcodeFormat
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import io.reactivex.subjects.BehaviorSubject

class MenuDrawerViewModelImpl @Inject constructor(
    val navigationController: NavigationController,
    val loyaltyService: LoyaltyService,
    val orderStateService: IOrderStateService,
    val strings: StringResources,
    private val loyaltyPointsFormatHelper: NumberFormatHelper,
    val paymentSettings: PaymentSettings,
    navigationService: NavigationService
) : ViewModel(), MenuDrawerViewModel {

    /**
     * Field-injected rather than passed to the constructor, so this and the next two fields stay
     * unset until injectMembers runs in init; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var loyaltyRepository: LoyaltyRepository

    @Inject
    lateinit var loyaltySettings: LoyaltySettings

    override val currentPosition = navigationService.currentPosition
    /**
     * Holds the last value emitted by currentPosition and is null until the first emission, so
     * until then every selection navigates.
     */
    private var currentCachedPosition: NavigationController.Type? = null

    /**
     * A BehaviorSubject replays the latest header to each new subscriber, but it holds nothing
     * until the first refresh.
     */
    override val headerData = BehaviorSubject.create<MenuDrawerHeaderData>()

    /**
     * A PublishSubject does not replay, so a command emitted while nothing is subscribed is
     * dropped.
     */
    override val navigation = PublishSubject.create<MenuDrawerNavigationCommand>()

    /**
     * Re-selecting the screen already shown does nothing. Any other choice resets and cancels the
     * current order first, even when the branch below then emits no command.
     */
    override fun itemSelected(position: NavigationController.Type) {
        if (position != currentCachedPosition) {
            orderStateService.resetAndCancelOrder()
            when (position) {
                NavigationController.Type.HOME -> navigation.onNext(MenuDrawerNavigationCommand.NavHome)
                NavigationController.Type.MOVIES -> navigation.onNext(MenuDrawerNavigationCommand.NavMovies)
                NavigationController.Type.CINEMAS -> navigation.onNext(MenuDrawerNavigationCommand.NavCinemas)
                NavigationController.Type.FOOD -> navigation.onNext(MenuDrawerNavigationCommand.NavFood)
                NavigationController.Type.LOYALTY -> navigation.onNext(MenuDrawerNavigationCommand.NavLoyalty)
                NavigationController.Type.LOGIN -> navigation.onNext(MenuDrawerNavigationCommand.NavLogin)
                // Emits nothing when there is no current member or the member has no card number,
                // although the order has already been reset.
                NavigationController.Type.BARCODE ->
                    loyaltyService.currentLoyaltyMember?.cardNumber?.let {
                        navigation.onNext(MenuDrawerNavigationCommand.NavBarcode(
                            it,
                            loyaltySettings.loyaltyBarcodeFormat
                        ))
                    }
                NavigationController.Type.FEEDBACK -> navigation.onNext(MenuDrawerNavigationCommand.NavFeedback)
                NavigationController.Type.WALLET -> navigation.onNext(MenuDrawerNavigationCommand.NavWallet)
                else -> Timber.e("Not a valid MenuDrawer destination")
            }
        }
    }

    val disposable = CompositeDisposable()
    private val format: BarcodeFormat
    /**
     * Latest photo from the repository stream; it stays null until that stream emits and is copied
     * into every rebuilt header.
     */
    private var memberPhoto: File? = null

    /**
     * Stays Loading until the coroutine launched in init reads the credential.
     */
    private val _loginState =
        MutableLiveData<LoginScreenLoginState>(LoginScreenLoginState.Loading)

    val loginState: LiveData<LoginScreenLoginState> = _loginState

    init {
        // Must come before any other step in init, because each of them reads the lateinit fields
        // filled here.
        Injection.getInjector().injectMembers(this)
        format = appSettings.loyaltyBarcodeFormat
        disposable.add(
            loyaltyRepository.loyaltyDataObservable.subscribe(
                {
                    // A null emission leaves the current header unchanged.
                    if (it != null) {
                        refresh()
                    }
                },
                {}
            )
        )
        disposable.add(
            currentPosition.subscribe(
                { currentCachedPosition = it },
                {}
            )
        )
        disposable.add(loyaltyRepository.memberPhoto.subscribe(
            {
                // The photo is stored before refresh so the rebuilt header includes it.
                memberPhoto = it.get()
                refresh()
            },
            { }
        ))
        // viewModelScope cancels this job when the model is cleared and runs on the main
        // dispatcher, so assigning LiveData.value inside it is allowed.
        viewModelScope.launch {
            refreshCurrentLoginState()
        }
    }

    private fun buildMembershipSummary(): MenuDrawerHeaderData {
        return if (loyaltyService.isMemberLoggedIn) {
            // The balance may be null, and each text derived from it is then null as well.
            val pointsBalance = loyaltyService.getLoyaltyBalance(null)
            val pointsBalanceNumericText = pointsBalance?.let {
                loyaltyPointsFormatHelper.formatPointsValue(it)
            }
            val pointsBalanceText = pointsBalanceNumericText?.let {
                strings.getString(R.string.loyalty_points_format, it)
            }

            val monetaryBalanceNumericText = pointsBalance?.let {
                loyaltyPointsFormatHelper.convertCurrencyValue(
                    pointsValue = it,
                    pointsMultiplier = loyaltyService.defaultBalanceTypeRedemptionRate
                )
            }
            // The money amount is shown first only when point payment is enabled and the
            // conversion produced text. For example, with a balance of 1500 points, the primary
            // value is the converted amount at the default redemption rate and the secondary value
            // is the points text in parentheses; otherwise the points text is primary and there is
            // no secondary value.
            val monetaryPaymentEnabled =
                paymentSettings.isLoyaltyPointPaymentEnabled && monetaryBalanceNumericText != null
            val firstValue =
                if (monetaryPaymentEnabled) monetaryBalanceNumericText else pointsBalanceText
            val secondValue = if (monetaryPaymentEnabled) "($pointsBalanceText)" else null
            MenuDrawerHeaderData(
                primaryValue = firstValue,
                secondaryValue = secondValue,
                level = loyaltyService.currentLoyaltyMember?.memberLevelName,
                loggedIn = true,
                barcode = loyaltyService.currentLoyaltyMember?.cardNumber,
                barcodeFormat = loyaltySettings.loyaltyBarcodeFormat,
                canSignUp = false,
                loginEnabled = loyaltySettings.loyaltyEnabled,
                homeEnabled = !appSettings.hideHomeButton(),
                walletEnabled = loyaltySettings.cardWalletEnabled,
                foodEnabled = appSettings.foodAndDrinkMode != FoodAndDrinkMode.FOODANDDRINKDISABLED,
                memberPhoto = memberPhoto
            )
        } else {
            // The logged-out header offers sign-up only for the BASIC or FULL option and always
            // hides the wallet.
            MenuDrawerHeaderData(
                loggedIn = false,
                canSignUp = loyaltySettings.signUpOption == SignUpOption.BASIC || loyaltySettings.signUpOption == SignUpOption.FULL,
                loginEnabled = loyaltySettings.loyaltyEnabled,
                homeEnabled = !appSettings.hideHomeButton(),
                walletEnabled = false,
                foodEnabled = appSettings.foodAndDrinkMode != FoodAndDrinkMode.FOODANDDRINKDISABLED,
                memberPhoto = memberPhoto
            )
        }
    }

    /**
     * Disposing stops all three subscriptions, so no further refreshes reach headerData.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    /**
     * Rebuilds the whole header from the services' current state on each call rather than patching
     * fields.
     */
    private fun refresh() {
        headerData.onNext(buildMembershipSummary())
    }

    /**
     * States exposed through loginState; the code here sets only Loading, LoggedIn and LoggedOut.
     */
    sealed class LoginScreenLoginState {
        object Loading : LoginScreenLoginState()
        object LoggedIn : LoginScreenLoginState()
        object LoggedOut : LoginScreenLoginState()
        data class LoginFailed(val errorMessage: String) : LoginScreenLoginState()
    }

    /**
     * Called only from init, so the state reflects the token as it was then; a missing token means
     * LoggedOut and any token means LoggedIn.
     */
    private suspend fun refreshCurrentLoginState() {
        val credential: com.okta.authfoundation.credential.Credential = CredentialBootstrap.defaultCredential()
        if (credential.token == null) {
            _loginState.value = LoginScreenLoginState.LoggedOut
        } else {
            _loginState.value = LoginScreenLoginState.LoggedIn
        }
    }

}
