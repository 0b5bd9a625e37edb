// Stand-in for a Moshi internal (not served under this name): the set of encoded names a JSON
// reader picks from; it hands the work on to okio's Options.
package selection;

import okio.ByteString;
import okio.Options;

public final class ConnectionRepository {

    private ConnectionRepository() {
    }

    public static Options of(ByteString... names) {
        return Options.of(names);
    }
}
