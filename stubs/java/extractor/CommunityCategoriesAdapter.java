// Stand-in for an ExoPlayer internal (not served under this name): a track's output, told the
// track's format.
package extractor;

import com.google.android.exoplayer2.Format;

public interface CommunityCategoriesAdapter {

    void format(Format format);
}
