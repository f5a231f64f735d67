/*
 * Keeps the customer details for the current session, taken from the loyalty member when one is
 * logged in and otherwise from stored anonymous details. The constructor loads them once and
 * reloads them each time the loyalty repository emits. getExistingDetails reads the cached
 * customer, updateCustomerDetails replaces it, and clearCurrentSessionCustomer empties it.
 */
package nz.co.garlerex.android.movie.abc.service.payment

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoyaltySettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UserSettings
import nz.co.garlerex.android.movie.abc.feature.loyalty.repositories.LoyaltyRepository
import nz.co.garlerex.android.movie.abc.models.Customer
import unnamed.CustomerDetail
import timber.log.Timber
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.subscribeBy

class CustomerService @Inject constructor(
        private val userSettings: UserSettings,
        private val loyaltySettings: LoyaltySettings,
        private val loyaltyService: LoyaltyService,
        loyaltyRepository: LoyaltyRepository)
    : ICustomerService {

    private var currentSessionCustomer: Customer? = null
    private var currentUserSessionId: String? = null

    init {
        onMemberChanged()

        // The first positional lambda is the error handler, which only logs, and every emitted
        // value reloads the customer.
        loyaltyRepository.loyaltyDataObservable.subscribeBy(
                { Timber.d(it) },
                onNext = { onMemberChanged() }
        )

        currentUserSessionId = loyaltyService.userSessionIdIfUserIsLoggedIn
    }

    private fun onMemberChanged() {
        if (!loyaltyService.isMemberLoggedIn) {
            // This lookup runs on the io scheduler, so the cached customer changes later than this
            // call, and it becomes null if no stored detail is emitted.
            retrieveAnonymousCustomerDetails()
        } else {
            currentSessionCustomer = retrieveLoyaltyCustomerDetails()
        }
    }

    private fun retrieveAnonymousCustomerDetails() {
        userSettings.customerDetail.subscribeOn(Schedulers.io()).subscribeBy(
                { Timber.d(it) },
                { currentSessionCustomer = null },
                { currentSessionCustomer = Customer(it.firstName, it.lastName, it.email, it.phoneNumber) })
    }

    /**
     * Always returns a customer; it is an empty Customer when loyalty is disabled, no member is
     * logged in, or the member is null.
     */
    private fun retrieveLoyaltyCustomerDetails(): Customer {
        currentUserSessionId = loyaltyService.userSessionIdIfUserIsLoggedIn

        return if (loyaltySettings.loyaltyEnabled && loyaltyService.isMemberLoggedIn) {
            loyaltyService.loyaltyMember?.let { loyaltyMember ->
                val phone = if (loyaltyMember.mobilePhone.isNullOrEmpty()) loyaltyMember.homePhone else loyaltyMember.mobilePhone

                Customer(
                        loyaltyMember.firstName,
                        loyaltyMember.lastName,
                        loyaltyMember.email,
                        phone)
            } ?: Customer()
        } else {
            Customer()
        }
    }

    override fun clearCurrentSessionCustomer() {
        currentSessionCustomer = null
    }

    override fun getExistingDetails() = currentSessionCustomer

    override fun updateCustomerDetails(customer: Customer) {
        // Details are saved only for anonymous users, with null fields stored as empty strings;
        // members change only the in-memory value.
        if (!loyaltyService.isMemberLoggedIn) {
            userSettings.setCustomerDetail(CustomerDetail(
                    customer.firstName ?: "",
                    customer.lastName ?: "",
                    customer.email ?: "",
                    customer.phone ?: ""
            ))
        }
        currentSessionCustomer = customer
    }
}
