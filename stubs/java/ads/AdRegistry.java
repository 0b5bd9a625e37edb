// Stand-in for an ad SDK internal (not served): the loaded ads by their request id.
package ads;

import java.util.HashMap;
import java.util.Map;

public final class AdRegistry {
    public final Map<String, LoadedAd> loadedAds = new HashMap<>();
}
