/*
 * Lets callers check any answer's result without knowing its class, whether the result is stored
 * directly or derived.
 */
package nz.co.garlerex.android.framework.service.responses;

import nz.co.garlerex.android.movie.mobileApi.models.ResultCode;

/**
 * An answer of the cinema's Connect API, which carries the result of the call.
 */
public interface IResponse {
    ResultCode getResult();
}
