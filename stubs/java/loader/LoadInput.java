// Stand-in for an ExoPlayer internal (not served under this name): the stream a manifest parser
// reads.
package loader;

import java.io.InputStream;

public abstract class LoadInput extends InputStream {
}
