/*
 * Reads as a Maybe, which can complete without a value; writes return nothing.
 */
package unnamed;

import io.reactivex.Maybe;

/**
 * Keeps the one stored set of customer details.
 */
public interface CustomerDetailsDao {
    Maybe<CustomerDetailsEntity> getCustomerDetails();

    void replace(CustomerDetailsEntity customerDetails);

    void deleteAll();
}
