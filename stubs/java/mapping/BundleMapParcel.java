// Stand-in for a library internal that the shared parcel creator names (its library is not served): a text with its string map.
package mapping;

import java.util.Map;

public class BundleMapParcel {
    public final String text;
    public final Map<String, String> entries;

    public BundleMapParcel(String text, Map<String, String> entries) {
        this.text = text;
        this.entries = entries;
    }
}
