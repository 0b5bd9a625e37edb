// Stand-in for the exoplayerview library's player controller (not served): it holds the control
// view that the gesture and rotation listeners act on. Only what they use.
package player;

public class PlayerController {
    public final PlayerView playerView;

    public PlayerController(PlayerView playerView) {
        this.playerView = playerView;
    }
}
