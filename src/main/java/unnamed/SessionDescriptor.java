/*
 * Holds a session's identifiers, start time and timeout settings; only the closed flag can change
 * after construction.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class SessionDescriptor {
    @Nullable
    public final String sessionId;
    @Nullable
    public final String parentId;
    public final long startTime;
    /**
     * Starts false in both constructors and is the only field that is not final.
     */
    public boolean closed;
    public final boolean enabled;
    public final long timeoutMillis;

    public SessionDescriptor(@Nullable String sessionId, @Nullable String parentId,
                      long startTime) {
        // The short form creates a disabled session with a zero timeout.
        this(sessionId, parentId, startTime, false, 0);
    }

    public SessionDescriptor(@Nullable String sessionId, @Nullable String parentId,
                     long startTime, boolean enabled, long timeoutInMillis) {
        this.sessionId = sessionId;
        this.parentId = parentId;
        this.startTime = startTime;
        this.closed = false;
        this.enabled = enabled;
        this.timeoutMillis = timeoutInMillis;
    }
}
