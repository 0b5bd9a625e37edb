package app.discovery;

import android.net.nsd.NsdManager;

import com.facebook.k;

import java.util.HashMap;
import java.util.HashSet;

import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;

/**
 * The type Nsd registry.
 */
public abstract class NsdRegistry {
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
            HashSet sdkState = k.a;
            ViewUtils.checkInitialized();
            NsdManager manager = (NsdManager) k.h.getSystemService("servicediscovery");
            try {
                manager.unregisterService(listener);
            } catch (IllegalArgumentException e) {
                HashSet failedState = k.a;
            }

            registry.remove(key);
        }
    }
}
