/*
 * Builder hook for a Play services API client. buildClient casts its options argument to
 * ServiceApiOptions, so any other options object fails there with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilderFactory extends com.google.android.gms.common.api.a.a_2 {
    @Override
    public com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object input, com.google.android.gms.common.api.c.a connectionCallbacks, com.google.android.gms.common.api.c.b connectionFailedListener) {
        ServiceApiOptions options = (ServiceApiOptions) input;
        int versionCode = PlayServicesInfo.VERSION_CODE;
        throw null;
    }
}
