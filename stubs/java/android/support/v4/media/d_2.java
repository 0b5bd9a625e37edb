// Stand-in for a MediaBrowserCompat internal (androidx.media is not served): told when the browser
// connected to the media service, or failed to.
package android.support.v4.media;

public class d_2 {

    public void onConnected() {
    }

    public void onConnectionFailed() {
    }
}
