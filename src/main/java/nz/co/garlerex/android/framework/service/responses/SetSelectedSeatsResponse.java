/*
 * Reply to a set-seats call: two public fields and no logic, with everything else inherited from
 * Response.
 */
package nz.co.garlerex.android.framework.service.responses;

import nz.co.garlerex.android.framework.model.seating.Theatre;

import unnamed.OrderResponse;

/**
 * The order with the chosen seats, and the seat layout as it now stands.
 */
public class SetSelectedSeatsResponse extends Response {
    public OrderResponse Order;
    public Theatre SeatLayoutData;
}
