/*
 * Gson fills the capitalised fields by their own names and the lower-case ones through
 * SerializedName, so renaming a Java field breaks only the former. FailedConcessions pairs each
 * refused item id with its error code as text.
 */
package nz.co.garlerex.android.framework.service.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import nz.co.garlerex.android.movie.mobileApi.models.ExtendedResultCode;

import unnamed.OrderResponse;

/**
 * The order after concessions were added, or, when the server refused some of them, which ones and
 * why (their error codes).
 */
public class AddConcessionsResponse extends Response {
    public OrderResponse Order;
    public ExtendedResultCode ExtendedResultCode;
    @SerializedName("FailedConcessions")
    public List<FailedConcession> failedConcessions;

    public static class FailedConcession {
        @SerializedName("ItemId")
        public String itemId;
        @SerializedName("ErrorCode")
        public String errorCode;
    }
}
