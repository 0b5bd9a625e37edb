// Stand-in for a Firebase JSON-encoder internal (its builder's settings are private in the served
// jar): the encoders by class, the fallback and whether null values are left out.
package json;

import java.util.HashMap;

import app.encoding.json.MapEntryEncoder;

public final class JsonEncoderConfig {
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public MapEntryEncoder fallbackEncoder;
    public boolean ignoreNullValues;
}
