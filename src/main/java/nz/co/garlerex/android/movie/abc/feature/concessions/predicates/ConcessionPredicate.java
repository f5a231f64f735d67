/*
 * Filters purchasable concessions by the current order. It holds an OrderState, and on every apply
 * it rebuilds an inner predicate from that state and delegates to it. Food-and-drink orders test
 * delivery or pick-up availability according to the delivery mode. Other orders use
 * TicketingFlowConcessionPredicate, built from the indexed session and the selected seats.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.predicates;

import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.dataprovider.data.SessionData;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession;
import nz.co.garlerex.android.movie.abc.models.SelectedSeats;
import nz.co.garlerex.android.movie.abc.models.Session;

import com.google.common.base.Predicate;
import com.google.inject.Inject;

public class ConcessionPredicate implements Predicate<PurchasableConcession> {

    private Predicate<PurchasableConcession> predicate;

    private OrderState orderState;

    @Inject
    private SessionData sessionData;

    @Inject
    public ConcessionPredicate(final OrderState orderState) {
        // Members are injected before updatePredicate runs, because the ticketing branch reads
        // sessionData.
        Injection.getInjector().injectMembers(this);
        this.orderState = orderState;
        updatePredicate(orderState);
    }

    private void updatePredicate(final OrderState orderState) {
        boolean isFoodAndDrink = orderState.isFoodAndDrinkFlow();

        if (isFoodAndDrink) {
            // delivery mode 2 selects the pick-up predicate
            if(orderState.getConcessionDeliveryMode() != 2) {
                predicate = new ConcessionAvailableForDeliveryPredicate();
            } else {
                predicate = new ConcessionCanBePickedUpPredicate();
            }
        } else {
            Session selectedSession = sessionData.getSessionForId(orderState.getIndexingSessionId());
            SelectedSeats selectedSeats = orderState.getSelectedSeats();
            predicate = new TicketingFlowConcessionPredicate(selectedSession, selectedSeats);
        }
    }

    @Override
    public boolean apply(final PurchasableConcession input) {
        // The predicate is rebuilt on each call, so changes to the shared OrderState between
        // calls, such as a new delivery mode or new seats, take effect without making a new
        // predicate.
        updatePredicate(orderState);
        return predicate.apply(input);
    }

}
