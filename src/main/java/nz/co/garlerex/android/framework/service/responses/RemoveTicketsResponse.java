/*
 * Adds only the updated order to the result and error description inherited from Response.
 */
package nz.co.garlerex.android.framework.service.responses;

import unnamed.OrderResponse;

/**
 * The order after tickets were taken out of it.
 */
public class RemoveTicketsResponse extends Response {
    public OrderResponse Order;
}
