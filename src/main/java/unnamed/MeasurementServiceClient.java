/*
 * Service client for the measurement service. It supplies the interface descriptor, the start
 * action and a minimum version, and turns the binder it receives into a MeasurementService. That
 * service is either the same-process object itself or a MeasurementServiceProxy wrapping the
 * binder.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class MeasurementServiceClient extends ServiceClient {
    @Override // unnamed.ServiceClient
    public final int getMinimumVersion() {
        return 12451000;
    }

    public MeasurementServiceClient(Context context, Looper looper, ServiceClient.ConnectionCallbacks connectionCallbacks, ServiceClient.FailureListener failureListener) {
        // Both listeners go through checkNotNull before super runs, so a null callback fails here
        // instead of later.
        super(context, looper, ConnectionManager.obtain(context), Dispatcher.DEFAULT, 93, (ServiceClient.ConnectionCallbacks) Preconditions3.checkNotNull(connectionCallbacks), (ServiceClient.FailureListener) Preconditions3.checkNotNull(failureListener), null);
    }

    @Override // unnamed.ServiceClient
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder gives null, not a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        // queryLocalInterface returns an object only when the binder's implementation lives in
        // this process under the same descriptor. A cross-process binder yields null and is
        // wrapped in the proxy.
        return localInterface instanceof MeasurementService ? (MeasurementService) localInterface : new MeasurementServiceProxy(iBinder);
    }

    @Override // unnamed.ServiceClient
    @NonNull
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override // unnamed.ServiceClient
    @NonNull
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }
}
