// Stand-in for an ExoPlayer internal (not served under this name): parses a loaded manifest.
package loader;

import android.net.Uri;

import java.io.IOException;

public interface SignInClickListener {

    Object parse(Uri uri, LoadInput input) throws IOException;
}
