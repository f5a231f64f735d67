/*
 * Most answers extend this class, and getResult returns the Result field as parsed, which is null
 * when the answer carries none.
 */
package nz.co.garlerex.android.framework.service.responses;

import nz.co.garlerex.android.movie.mobileApi.models.ResultCode;

/**
 * The plain Connect answer: a result code and, when the call failed, a description of why.
 */
public class Response implements IResponse {
    public ResultCode Result;
    public String ErrorDescription;

    @Override
    public ResultCode getResult() {
        return Result;
    }
}
