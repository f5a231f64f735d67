/*
 * Unlike the other answers it does not extend Response: its result arrives as an extended code,
 * which getResult turns into a ResultCode by looking up its abbreviation.
 */
package nz.co.garlerex.android.framework.service.responses;

import nz.co.garlerex.android.movie.mobileApi.models.ExtendedResultCode;
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode;

import unnamed.LoyaltyProduct;

/**
 * The ticket types on sale for a session, as Connect's RESTData lists them.
 */
public class GetTicketsForSessionResponse implements IResponse {
    public ExtendedResultCode ResponseCode;
    public LoyaltyProduct[] Tickets;
    public String ErrorDescription;

    @Override
    public ResultCode getResult() {
        // A missing code gives null without any lookup; otherwise the result is whatever
        // findByAbbr returns for the code's value.
        return ResponseCode == null ? null : ResultCode.findByAbbr(ResponseCode.getValue());
    }
}
