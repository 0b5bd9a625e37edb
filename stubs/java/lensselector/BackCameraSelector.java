// Stand-in for the fotoapparat camera library's back lens selector (the library is not served).
package lensselector;

public final class BackCameraSelector {
    public static final BackCameraSelector INSTANCE = new BackCameraSelector();

    private BackCameraSelector() {
    }
}
