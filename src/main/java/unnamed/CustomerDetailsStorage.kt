package unnamed

import com.google.inject.Inject
import io.reactivex.Maybe

/**
 * Keeps the contact details of the last order of a customer who was not signed in.
 */
class CustomerDetailsStorage @Inject constructor(private val customerDetailsDao: CustomerDetailsDao) {

    fun load(): Maybe<CustomerDetail> = customerDetailsDao.getCustomerDetails().map {
        CustomerDetail(it.firstName.orEmpty(), it.lastName.orEmpty(), it.email.orEmpty(), it.phoneNumber.orEmpty())
    }

    fun store(customerDetail: CustomerDetail) {
        customerDetailsDao.replace(CustomerDetailsEntity(
            customerDetail.firstName, customerDetail.lastName, customerDetail.email, customerDetail.phoneNumber))
    }

    fun clear() {
        customerDetailsDao.deleteAll()
    }
}
