/*
 * Adds the order, the seat layout and an extended result code to the result and error description
 * inherited from Response.
 */
package nz.co.garlerex.android.framework.service.responses;

import nz.co.garlerex.android.framework.model.seating.Theatre;
import nz.co.garlerex.android.movie.mobileApi.models.ExtendedResultCode;

import unnamed.OrderResponse;

/**
 * The order after tickets were added, with the seat layout when the seats were allocated.
 */
public class AddTicketsResponse extends Response {
    public OrderResponse Order;
    public Theatre SeatLayoutData;
    public ExtendedResultCode ExtendedResultCode;
}
