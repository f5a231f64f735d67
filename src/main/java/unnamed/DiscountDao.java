/*
 * Declares only a batch save of discount rows.
 */
package unnamed;

import java.util.List;

/**
 * Keeps the stored discounts of ticket types.
 */
public interface DiscountDao {
    void saveDiscounts(List<DiscountStorageModel> discounts);
}
