package unnamed;

import android.content.Context;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * Abstract manager for service connections. Use {@link #obtain(Context)} to
 * get a platform-specific instance.
 *
 */
public abstract class ConnectionManager {
    @Nullable
    public static PlatformConnectionManager instance;
    @Nullable
    public static HandlerThread thread;
    public static final Object LOCK = new Object();

    public abstract boolean bindWithExecutor(ConnectionConfig config, ServiceConnectionCallback connection, String str, @Nullable Executor executor);
    public abstract void bind(ConnectionConfig config, ServiceConnectionCallback connection);

    /**
     * Gets a platform-specific instance used to make service connections.
     */
    @NonNull
    public static PlatformConnectionManager obtain(@NonNull Context context) {
        // The lock keeps concurrent first calls from creating two instances.
        synchronized (LOCK) {
            if (instance == null) {
                // Using the application context avoids holding on to a short-lived context such as
                // an Activity; the main looper comes from the given context.
                instance = new PlatformConnectionManager(context.getApplicationContext(), context.getMainLooper());
            }
        }
        // This read is outside the lock, but the field is only ever assigned once, under the lock.
        return instance;
    }
}
