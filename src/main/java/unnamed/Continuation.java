package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface Continuation<TResult, TContinuationResult> {
   TContinuationResult continueWith(@NonNull Task<TResult> params) throws Exception;
}
