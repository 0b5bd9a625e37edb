// Stand-in for ExoPlayer's network type listener under an invented name (the served one names its
// call differently): told the new network type (ExoPlayer's C.NETWORK_TYPE_* numbers).
package network;

public interface StateListener {

    void onStateChanged(int networkType);
}
