// Stand-in for datatransport's package-private MetadataBackendRegistry: the registry of transport
// backends, read from the app's metadata; no backend is declared here, so it holds none.
package backends;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MetadataBackendRegistry {
    public final Context context;
    public final CreationContextFactory creationContextFactory;
    public final Map<String, Object> backends = new HashMap<>();

    public MetadataBackendRegistry(Context context, CreationContextFactory creationContextFactory) {
        this.context = context;
        this.creationContextFactory = creationContextFactory;
    }

    public synchronized Object get(String name) {
        return backends.get(name);
    }
}
