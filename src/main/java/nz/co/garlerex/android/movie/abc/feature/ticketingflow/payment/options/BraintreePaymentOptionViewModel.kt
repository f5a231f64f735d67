/*
 * Turns a chosen Braintree payment into a partial payment for the ticketing flow, as one RxJava
 * Single built by proceed. The chain runs in this order: it looks up the order's cinema, requests
 * a Braintree token for that cinema, shows the drop-in UI, collects Kount custom fields, and then
 * serialises a payment token to JSON inside a BraintreePartialPayment. The small mapper types in
 * this package pair each stage's result with values carried forward, so later stages can
 * destructure them. Nothing runs until the caller subscribes to the returned Single.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.google.inject.Inject

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.CinemaService
import nz.co.garlerex.android.movie.abc.appservice.IContextProvider
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.payments.IPaymentService
import nz.co.garlerex.android.movie.abc.feature.payments.braintree.BraintreeKountService
import nz.co.garlerex.android.movie.abc.feature.payments.models.BraintreePartialPayment
import nz.co.garlerex.android.movie.abc.feature.payments.models.PartialPayment
import nz.co.garlerex.android.movie.abc.models.Customer
import nz.co.garlerex.android.movie.abc.service.payment.CustomerService
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.get

import unnamed.toJson

/**
 * proceed formats the amount for the drop-in UI as a dot-separated decimal with up to two fraction
 * digits, so 1250 cents becomes "12.5" and 1200 becomes "12". Only the cinema lookup recovers from
 * errors. Failures of the token request, the drop-in UI or the Kount step are logged by
 * ErrorLogger and then fail the Single. The observeOn call moves the Kount step and the final
 * mapping onto the Android main thread.
 */
class BraintreePaymentOptionViewModel @Inject constructor(stringResources: StringResources,
                                                          private val paymentService: IPaymentService,
                                                          private val orderState: OrderState,
                                                          private val navigationController: NavigationController,
                                                          private val customerService: CustomerService,
                                                          private val cinemaService: CinemaService,
                                                          private val loyaltyService: LoyaltyService,
                                                          private val braintreeKountService: BraintreeKountService,
                                                          private val contextProvider: IContextProvider) :
        PaymentOptionViewModel(stringResources.getString(R.string.payment_options_page_title),
                               "braintree",
                               PaymentOptionType.BRAINTREE),
        IBraintreePaymentOptionViewModel,
        LifecycleObserver {

    /**
     * Always true, whatever time remains before the session expires.
     */
    override fun getUpdatedAvailability(timeUntilSessionExpiry: Long): Boolean = true

    /**
     * The flow for Braintree payment proceeding is:
     *
     * 1. Retrieve the braintree token
     * 2. Ask user to select a payment method
     * 3. Collect customer fields from Kount
     * 4. Generate a PartialPayment with all info from step 1-3
     *
     * The cinema is looked up first only for its currency code; a failed lookup continues without it.
     */
    override fun proceed(approvedPartialPaymentMethods: Collection<PartialPayment>, amountToPayInCents: Long): Single<PartialPayment> = cinemaService
            .getCinemaForId(orderState.cinemaId)
            .map(CinemaOptionalMapper::invoke)
            .onErrorReturn { Optional.None }
            .flatMap { optionalCinema -> paymentService.requestBraintreeToken(orderState.cinemaId).map(TokenWithCinemaMapper(optionalCinema)::invoke) }
            .flatMap { (token, optionalCinema) -> navigationController
                    .showBraintreeDropInUi(token,
                                           DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(amountToPayInCents / 100.0),
                                           loyaltyService.isMemberLoggedIn,
                                           customerService.existingDetails,
                                           optionalCinema.get()?.currencyCode)
                    .map(TokenWithDropInMapper(token)::invoke)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { (token, dropInResult) -> braintreeKountService
                    .generateBraintreeCustomFields(token.customerFields, loyaltyService.loyaltyMember, approvedPartialPaymentMethods)
                    .map(KountFieldsMapper(dropInResult)::invoke)
            }
            .doOnError(ErrorLogger::invoke)

            .map { (dropInResult, customFields) ->
                val nonce = dropInResult.paymentMethodNonce ?: throw IllegalStateException()
                // The nonce check runs after doOnError, so a drop-in result without a nonce fails
                // the Single with an IllegalStateException that ErrorLogger does not log.
                val deviceData = dropInResult.deviceData

                // This is read again at mapping time. If it is null, the first name, last name and
                // email all go into the token as null.
                val existingUserDetails: Customer? = customerService.existingDetails
                // Kount results are keyed by server key, and if two fields share a key, the later
                // one wins. An empty field list gives null rather than an empty map.
                val customFieldsMap =
                        customFields.associate { it.serverKey to it.result }.takeUnless { it.isEmpty() }

                // The loyalty card number is null when there is no loyalty member. The serialised
                // token is the payment payload, sent with the amount converted from Long to Int
                // cents.
                BraintreePartialPayment(
                        BrainTreePaymentToken(nonce.string,
                                              existingUserDetails?.firstName,
                                              existingUserDetails?.lastName,
                                              existingUserDetails?.email,
                                              loyaltyService.loyaltyMember?.cardNumber,
                                              customFieldsMap,
                                              deviceData).toJson(),
                        amountToPayInCents.toInt()
                )
            }


    /**
     * Runs only if this object is registered as an observer and the owner is destroyed. proceed
     * hands its Single to the caller, so no subscription is held here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clean() {
    }

}
