/*
 * Adapts a GoogleApi client to the UnsupportedApiCall base: connect and disconnect do nothing,
 * while getLooper and doRead are forwarded to the wrapped client. The constructor gives the base
 * class a message for methods that connectionless clients must not call.
 */
package unnamed;

import android.os.Looper;

import androidx.annotation.NonNull;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public final class ConnectionlessClientProxy extends UnsupportedApiCall {

    @NotOnlyInitialized
    public final com.google.android.gms.common.api.GoogleApi client;

    public ConnectionlessClientProxy(com.google.android.gms.common.api.GoogleApi client) {
        super(
                "Method is not supported by connectionless client. APIs supporting connectionless"
                        + " client must not call this method.");
        this.client = client;
    }

    /**
     * This proxy manages no connection, so connect and disconnect are left empty.
     */
    @Override
    public final void connect() {}

    @Override
    public final void disconnect() {}

    @Override
    public final Looper getLooper() {
        return client.getLooper();
    }

    @Override
    public final void doRead(@NonNull ReadRequest readRequest) {
        client.doRead(readRequest);
    }
}
