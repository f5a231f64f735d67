/*
 * Ties an NsdManager registration to a service id through DeviceRequestsHelper, so the
 * advertisement state for that id is dropped whenever the requested name did not end up
 * registered.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import com.facebook.devicerequests.internal.DeviceRequestsHelper;

/**
 * Cleans up serviceId when registration fails, or when the registered name differs from the requested
 * one. Unregistration callbacks are ignored.
 */
public final class ServiceRegistrationListener implements NsdManager.RegistrationListener {
    public final String serviceName;
    public final String serviceId;

    public ServiceRegistrationListener(String serviceName, String serviceId) {
        this.serviceName = serviceName;
        this.serviceId = serviceId;
    }

    /**
     * The error code is ignored, and any failure triggers the same cleanup.
     */
    @Override // android.net.nsd.NsdManager.RegistrationListener
    public final void onRegistrationFailed(NsdServiceInfo nsdServiceInfo, int i) {
        DeviceRequestsHelper.cleanUpAdvertisementService(this.serviceId);
    }

    @Override // android.net.nsd.NsdManager.RegistrationListener
    public final void onServiceRegistered(NsdServiceInfo nsdServiceInfo) {
        // NsdManager may rename a service to resolve a name conflict, so a registered name that
        // differs from serviceName is treated like a failure.
        if (!this.serviceName.equals(nsdServiceInfo.getServiceName())) {
            DeviceRequestsHelper.cleanUpAdvertisementService(this.serviceId);
        }
    }

    @Override // android.net.nsd.NsdManager.RegistrationListener
    public final void onServiceUnregistered(NsdServiceInfo nsdServiceInfo) {
    }

    @Override // android.net.nsd.NsdManager.RegistrationListener
    public final void onUnregistrationFailed(NsdServiceInfo nsdServiceInfo, int i) {
    }
}
