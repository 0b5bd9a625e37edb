/*
 * Keeps network service registration listeners by key and unregisters them from the system's
 * service discovery manager on request; unregister does nothing for a key it doesn't hold.
 */
package app.discovery;

import android.net.nsd.NsdManager;

import com.facebook.FacebookSdk;
import com.facebook.internal.Validate;

import java.util.HashMap;
import java.util.Set;

/**
 * The type Nsd registry.
 */
public abstract class NsdRegistry {
    /**
     * A shared static map with no synchronization; its keys are the strings that unregister looks
     * up.
     */
    public static final HashMap<String, NsdManager.RegistrationListener> listeners = new HashMap<>();

    /**
     * Unregister.
     *
     * @param key the key of the registered listener
     */
    public static void unregister(String key) {
        HashMap<String, NsdManager.RegistrationListener> registry = listeners;
        NsdManager.RegistrationListener listener = registry.get(key);
        if (listener != null) {
            Set sdkState = FacebookSdk.getLoggingBehaviors();
            Validate.sdkInitialized();
            NsdManager manager = (NsdManager) FacebookSdk.getApplicationContext().getSystemService("servicediscovery");
            try {
                manager.unregisterService(listener);
            } catch (IllegalArgumentException e) {
                Set failedState = FacebookSdk.getLoggingBehaviors();
            }

            // The entry is removed even when the manager rejects the listener with
            // IllegalArgumentException, so a key is never unregistered twice.
            registry.remove(key);
        }
    }
}
