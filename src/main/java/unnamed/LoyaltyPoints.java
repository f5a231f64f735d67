/*
 * Computes loyalty points redeemed and earned for a cart.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class LoyaltyPoints {

    /**
     * mEarned stays at its default 0 unless the constructor's condition holds.
     */
    private double mEarned, mRedeemed = 0d;

    public LoyaltyPoints(HashMap<LoyaltyProduct, Integer> productsInCart, double discountedPaymentTotal, double paymentTotal) {
        for (Map.Entry<LoyaltyProduct, Integer> productEntry : productsInCart.entrySet()) {
            // Each product adds its point cost times its quantity; a null cost counts as 0.
            mRedeemed += ((productEntry.getKey().getLoyaltyPointsCost() != null ? productEntry.getKey().getLoyaltyPointsCost() : 0d) * productEntry.getValue());
        }

        double total = discountedPaymentTotal - mRedeemed;

        // Example: cost 10 × quantity 2 gives redeemed 20. Discounted total 80 gives total 60,
        // which is below a payment total of 100, so earned is 40.
        if (total < paymentTotal) {
            mEarned = paymentTotal - total;
        }
    }

    public double pointsEarned() {
        return mEarned;
    }

    public double pointsRedeemed() {
        return mRedeemed;
    }
}
