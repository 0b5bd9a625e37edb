// Stand-in for an ExoPlayer internal (not served under this name): makes the parsers of HLS
// playlists.
package playlist;

import loader.SignInClickListener;

public interface DialogDismissListener2 {

    SignInClickListener createParser();

    SignInClickListener createParserFor(MasterPlaylist masterPlaylist, MediaPlaylist mediaPlaylist);
}
