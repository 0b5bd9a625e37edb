// Stand-in for an ExoPlayer internal (not served under this name): an HLS master playlist.
package playlist;

public class MasterPlaylist {
}
