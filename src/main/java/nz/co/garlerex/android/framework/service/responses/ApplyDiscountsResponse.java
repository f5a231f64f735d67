/*
 * Holds the updated order and an extended result code beside the result inherited from Response.
 */
package nz.co.garlerex.android.framework.service.responses;

import nz.co.garlerex.android.movie.mobileApi.models.ExtendedResultCode;

import unnamed.OrderResponse;

/**
 * The order after the discounts were applied.
 */
public class ApplyDiscountsResponse extends Response {
    public OrderResponse Order;
    public ExtendedResultCode ExtendedResultCode;
}
