// Stand-in for an ExoPlayer internal (not served under this name): an HLS media playlist.
package playlist;

public class MediaPlaylist {
}
