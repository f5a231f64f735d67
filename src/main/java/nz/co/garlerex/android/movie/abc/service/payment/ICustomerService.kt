package nz.co.garlerex.android.movie.abc.service.payment

import nz.co.garlerex.android.movie.abc.models.Customer

/**
 * The customer details of the current purchase session.
 */
interface ICustomerService {
    fun clearCurrentSessionCustomer()

    fun getExistingDetails(): Customer?

    fun updateCustomerDetails(customer: Customer)
}
