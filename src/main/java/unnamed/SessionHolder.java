/*
 * Pairs a host bridge and callback, both fixed at construction, with mutable session data and
 * state. Annotations restrict it to the library group.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class SessionHolder {
    public final Callback callback;
    public final HostBridge host;
    public SessionData session;
    public SessionState state;

    public SessionHolder(@NonNull HostBridge host, @NonNull Callback callback) {
        this.host = host;
        this.callback = callback;
    }

    public interface Callback {

    }
}
