// Stand-in for a later ExoPlayer's codec adapter factory (not in the served 2.14.2 under this
// form): makes a started codec from its configuration.
package mediacodec;

import java.io.IOException;

public interface ChatFilterAdapter {

    CodecAdapter createAdapter(CodecConfig config) throws IOException;
}
