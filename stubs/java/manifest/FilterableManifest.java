// Stand-in for an ExoPlayer internal (not served under this name): a manifest that can be copied
// keeping only some of its streams.
package manifest;

import java.util.List;

public interface FilterableManifest {

    Object copy(List streamKeys);
}
