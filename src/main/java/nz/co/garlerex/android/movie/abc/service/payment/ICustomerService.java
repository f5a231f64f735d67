/*
 * Holds the current purchase session's customer, read with getExistingDetails, replaced with
 * updateCustomerDetails, or cleared.
 */
package nz.co.garlerex.android.movie.abc.service.payment;

import androidx.annotation.Nullable;

import nz.co.garlerex.android.movie.abc.models.Customer;

/**
 * The customer details of the current purchase session.
 */
public interface ICustomerService {
    void clearCurrentSessionCustomer();

    @Nullable
    Customer getExistingDetails();

    void updateCustomerDetails(Customer customer);
}
