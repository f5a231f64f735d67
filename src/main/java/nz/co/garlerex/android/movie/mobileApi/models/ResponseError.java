/*
 * Carries the HTTP status and body of a failed mobile API call as an exception, and both getters
 * may return null.
 */
package nz.co.garlerex.android.movie.mobileApi.models;

import androidx.annotation.Nullable;

/**
 * An HTTP error answer of the mobile API: its status code and its body, either of which is null
 * when the failure came without a response.
 */
public class ResponseError extends Exception {
    @Nullable
    private final Integer statusCode;
    @Nullable
    private final String response;

    public ResponseError(@Nullable Integer statusCode, @Nullable String response) {
        // The message is "HTTP " plus the status, then ": body" when there is a body. For example,
        // 404 with body x gives "HTTP 404: x", and a null status prints as "HTTP null".
        super("HTTP " + statusCode + (response != null ? ": " + response : ""));
        this.statusCode = statusCode;
        this.response = response;
    }

    @Nullable
    public Integer getStatusCode() {
        return statusCode;
    }

    @Nullable
    public String getResponse() {
        return response;
    }
}
