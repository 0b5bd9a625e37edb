// Stand-in for a MediaBrowserCompat internal (androidx.media is not served): a service connection
// of the media browser (b: its browser); a() tells whether it is the browser's live connection.
package android.support.v4.media;

public class j {
    public f_2 b;
    public boolean live;

    public boolean a() {
        return live && b != null;
    }
}
