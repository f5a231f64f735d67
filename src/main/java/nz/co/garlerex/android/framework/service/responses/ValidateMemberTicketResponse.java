/*
 * Reply to a member-ticket check. getResult turns the raw Result number into a ResultCode, for
 * code that reads replies through IResponse.
 */
package nz.co.garlerex.android.framework.service.responses;

import java.util.List;

import nz.co.garlerex.android.movie.mobileApi.models.ResultCode;

/**
 * Whether a third-party member card may buy the member tickets asked for. Result is the raw
 * result number (0 is OK); the approvals are absent when the card was not approved.
 */
public class ValidateMemberTicketResponse implements IResponse {
    public int Result;
    public String ErrorDescription;
    public List<Object> MemberTicketApprovals;

    @Override
    public ResultCode getResult() {
        // The conversion runs on each call and leaves Result as the raw number.
        return ResultCode.findByAbbr(Result);
    }
}
