/*
 * Decides whether a concession is offered during ticketing, based on whether the order has seats
 * eligible for delivery. The seat and session checks run once in the constructor. apply then
 * combines that result with the concession's own delivery and pick-up flags.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.predicates;

import java.util.List;

import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession;
import nz.co.garlerex.android.movie.abc.models.SelectedSeats;
import nz.co.garlerex.android.movie.abc.models.Session;

import nz.co.garlerex.android.framework.model.SelectedSeat;
import com.google.common.base.Predicate;

public class TicketingFlowConcessionPredicate implements Predicate<PurchasableConcession> {

    private final boolean hasSeatsForDelivery;

    public TicketingFlowConcessionPredicate(Session session, SelectedSeats selectedSeats) {
        if (selectedSeats != null) {
            List<SelectedSeat> deliverySeats = selectedSeats.getSeatsForDelivery();
            // True only when there is at least one delivery seat and the session is deliverable
            // and has a delivery end time; a null session or a null seat list gives false.
            this.hasSeatsForDelivery = deliverySeats != null && !deliverySeats.isEmpty() && session != null && session.isDeliverable() && session.getDeliveryEndTime() != null;
        } else {
            this.hasSeatsForDelivery = false;
        }
    }

    @Override
    public boolean apply(final PurchasableConcession input) {
        boolean concessionIsAvailableForInSeatDelivery = input.isAvailableForInSeatDelivery();
        boolean concessionIsAvailableForPickUp = input.isAvailableForPickUp();

        if (hasSeatsForDelivery && (concessionIsAvailableForInSeatDelivery || concessionIsAvailableForPickUp)) {
            return true;
        }

        // Without delivery seats the result matches the pick-up flag: delivery-only gives false,
        // while pick-up-only or both gives true.
        if (concessionIsAvailableForInSeatDelivery && concessionIsAvailableForPickUp) {
            return true;
        }

        if (concessionIsAvailableForPickUp) {
            return true;
        }

        return false;
    }
}
