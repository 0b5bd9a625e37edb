// Stand-in for a Play Core internal under an invented name (Play Core is not served): the app's
// install state listener kind (see install.StateListener).
package playback;

public interface PlayerListener extends install.StateListener {
}
