/*
 * Accepts a purchasable concession exactly when it reports itself available for pick-up;
 * ConcessionPredicate uses it in the food-and-drink flow when the delivery mode is 2.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.predicates;

import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession;

import com.google.common.base.Predicate;

public class ConcessionCanBePickedUpPredicate implements Predicate<PurchasableConcession> {

    @Override
    public boolean apply(final PurchasableConcession input) {
        return input.isAvailableForPickUp();
    }
}
