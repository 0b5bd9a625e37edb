// Stand-in for an ad SDK internal (the ad network is not rebuilt): the loaded ads (b), by their
// request's key.
package ba;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    public final Map<Object, Object> b = new HashMap<>();
}
