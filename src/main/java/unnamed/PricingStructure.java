/*
 * Four nullable Double parts, each with its own has-check, and isFree combines the price and the
 * points cost.
 */
package unnamed;

/**
 * How a loyalty reward is priced: a price, a points cost, a percentage or an amount off. Each
 * part may be missing.
 */
public final class PricingStructure {
    public Double PriceToUse;
    public Double PointsCost;
    /** A fraction: 0.15 is 15% off. */
    public Double PercentageOff;
    public Double DollarAmountOff;

    public boolean hasPriceToUse() {
        return PriceToUse != null;
    }

    public boolean hasPointsCost() {
        return PointsCost != null;
    }

    public boolean hasPercentageOff() {
        return PercentageOff != null;
    }

    public boolean hasDollarAmountOff() {
        return DollarAmountOff != null;
    }

    /**
     * Free when it has a price of zero and costs no points.
     */
    public boolean isFree() {
        // Needs a price, so a null PriceToUse is never free: 0.0 with PointsCost null or 0.0 is
        // free, 0.0 with 50.0 points is not, and the two discount parts play no part.
        return hasPriceToUse() && PriceToUse == 0.0 && (!hasPointsCost() || PointsCost == 0.0);
    }
}
