/*
 * Reacts to network service registration callbacks for one named service. When registration fails,
 * or the service is registered under a name other than serviceName, it removes its entry from
 * NsdRegistry by serviceKey. Unregistration callbacks are ignored.
 */
package app.discovery;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

/**
 * The type Nsd registration listener.
 */
public final class NsdRegistrationListener implements NsdManager.RegistrationListener {


    public final String serviceName;
    public final String serviceKey;
    /**
     * Instantiates a new Nsd registration listener.
     *
     * @param serviceName the serviceName
     * @param serviceKey  the serviceKey
     */
    public NsdRegistrationListener(String serviceName, String serviceKey) {
        this.serviceName = serviceName;
        this.serviceKey = serviceKey;
    }

    @Override
    public final void onServiceRegistered(NsdServiceInfo info) {
        // A registered name that differs from serviceName means this registration is not kept, so
        // the listener's key is unregistered.
        if (!this.serviceName.equals(info.getServiceName())) {
            NsdRegistry.unregister(this.serviceKey);
        }
    }

    @Override
    public final void onRegistrationFailed(NsdServiceInfo info, int errorCode) {
        NsdRegistry.unregister(this.serviceKey);
    }

    @Override
    public final void onServiceUnregistered(NsdServiceInfo info) {
    }

    @Override
    public final void onUnregistrationFailed(NsdServiceInfo info, int errorCode) {
    }
}
