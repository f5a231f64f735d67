package unnamed

import com.google.inject.Inject
import io.reactivex.Maybe
import nz.co.garlerex.android.movie.libStorageRoom.customers.CustomerEntityMapper

class CustomerRepository @Inject constructor(private val customerDao: CustomerDetailsDao) {
    fun load(): Maybe<CustomerEntity> = customerDao.getCustomerDetails().map(CustomerEntityMapper(this))

    fun store(customer: CustomerEntity) {
        // Only first name, last name, email and phone number go into the entity.
        customerDao.replace(CustomerDto(customer.firstName, customer.lastName, customer.email, customer.phoneNumber))
    }

    fun clear() {
        // Removes every stored customer, not just one.
        customerDao.deleteAll()
    }

}

/** The storage, under the names its customer mapper and the user settings give it. */
typealias CustomerStorage = CustomerRepository
typealias CustomerDetailsStorage = CustomerRepository
