/*
 * The amount is a double, so the points amount may be fractional.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.models;

/**
 * A partial payment that is paid with loyalty points and knows how many points it takes.
 */
public interface PartialPaymentWithPointsAmount {
    double getLoyaltyPointsAmount();
}
