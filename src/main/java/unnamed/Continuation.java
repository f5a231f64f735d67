package unnamed;

import androidx.annotation.NonNull;

public interface Continuation<TResult, TContinuationResult> {
   TContinuationResult continueWith(@NonNull RequestParams<TResult> params) throws Exception;
}
