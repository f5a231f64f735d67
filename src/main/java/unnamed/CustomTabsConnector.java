/*
 * Holds the state for one Custom Tabs connection. The context is held weakly so the connector does
 * not keep it alive. The client sits in an AtomicReference so another thread can publish it. The
 * session stays null until assigned.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsSession;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class CustomTabsConnector {

    @Nullable
    public CustomTabsSession session;

    @NonNull
    public final WeakReference<Context> contextRef;

    @NonNull
    public final AtomicReference<CustomTabsClient> clientRef;

    @NonNull
    public final CountDownLatch connectedLatch;

    public CustomTabsConnector(@NonNull final Context context) {
        contextRef = new WeakReference<>(context);
        clientRef = new AtomicReference<>();
        // A count of one means a single countDown releases every thread waiting on the latch.
        connectedLatch = new CountDownLatch(1);
    }
}
