/*
 * Builds the client for an Api by passing the context, looper, settings, options and callbacks to
 * ServiceClientImpl.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

public final class ClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        // obj must be a ClientOptions; any other type throws ClassCastException at this cast.
        return new ServiceClientImpl(context, looper, clientSettings, (ClientOptions) obj, connectionCallbacks, connectionFailedListener);
    }
}
