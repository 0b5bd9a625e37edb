// Stand-in for the photo overlay editor library's view listener (the library is not served on Maven
// Central; the app carried it under its own names): told when an overlay view leaves the picture.
package overlay;

public interface OverlayListener {
    void onViewRemoved();
}
