package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Details about the failure or success of an operation
 */
public class OperationResult {
    /**
     * Shared instance; the fields are final, so it can be reused by every caller.
     */
    public static final OperationResult SUCCESS =  new OperationResult(true, null, null);
    public final boolean isSuccess;
    public final Throwable error;

    /**
     * errorMessage is accepted but not kept, so only isSuccess and error can be read afterwards.
     */
    public OperationResult(boolean isSuccess, @Nullable String errorMessage, @Nullable Exception error) {
        this.isSuccess = isSuccess;
        this.error = error;
    }

    /**
     * Creates an OperationResult for an operation which failed
     */
    public static OperationResult failure(@NonNull String errorMessage) {
        // The message is dropped, so error is null and the result is told apart only by isSuccess
        // being false.
        return new OperationResult(false, errorMessage, null);
    }

    /**
     * Creates an OperationResult for an operation which failed due to an exception
     */
    public static OperationResult failureWithCause(@NonNull String errorMessage, @NonNull Exception error) {
        return new OperationResult(false, errorMessage, error);
    }

    public void release(){}
}
