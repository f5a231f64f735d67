package unnamed

import com.google.inject.Inject
import nz.co.garlerex.android.movie.libStorageRoom.customers.CustomerEntityMapper

internal class CustomerRepository @Inject constructor(private val customerDao: TicketTypeDao) : ActionController {
    override val scope: FilmResult<Customer>
        get() = customerDao.allCustomers.map(CustomerEntityMapper(this))

    override fun setListener(customer: Customer) {
        // Only id, first name, last name and avatar go into the entity.
        customerDao.insert(CustomerEntity(customer.id, customer.firstName, customer.lastName, customer.avatar))
    }

    override fun cancel() {
        // Removes every stored customer, not just one.
        customerDao.deleteAll()
    }

}
