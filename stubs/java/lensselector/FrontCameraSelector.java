// Stand-in for the fotoapparat camera library's front lens selector (the library is not served).
package lensselector;

public final class FrontCameraSelector {
    public static final FrontCameraSelector INSTANCE = new FrontCameraSelector();

    private FrontCameraSelector() {
    }
}
