/*
 * One public flag, false until something sets it.
 */
package unnamed;

/**
 * The loyalty settings that the OData service's GetLoyaltySettings operation returns.
 */
public final class LoyaltySettings {
    public boolean DisplayAverageCustomerRatings;
}
