package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

/**
 * Logs serviceId when registration fails, or when the registered name differs from the requested
 * one. Unregistration callbacks are ignored.
 */
public final class ServiceRegistrationListener implements NsdManager.RegistrationListener {
    public final String serviceName;
    public final String serviceId;

    public ServiceRegistrationListener(String serviceName, String serviceId) {
        this.serviceName = serviceName;
        this.serviceId = serviceId;
    }

    @Override // android.net.nsd.NsdManager.RegistrationListener
    public final void onRegistrationFailed(NsdServiceInfo nsdServiceInfo, int i) {
        Logger5.log(this.serviceId);
    }

    @Override // android.net.nsd.NsdManager.RegistrationListener
    public final void onServiceRegistered(NsdServiceInfo nsdServiceInfo) {
        // Android may rename a service to resolve a name conflict, which shows up here as a
        // different name.
        if (!this.serviceName.equals(nsdServiceInfo.getServiceName())) {
            Logger5.log(this.serviceId);
        }
    }

    @Override // android.net.nsd.NsdManager.RegistrationListener
    public final void onServiceUnregistered(NsdServiceInfo nsdServiceInfo) {
    }

    @Override // android.net.nsd.NsdManager.RegistrationListener
    public final void onUnregistrationFailed(NsdServiceInfo nsdServiceInfo, int i) {
    }
}
