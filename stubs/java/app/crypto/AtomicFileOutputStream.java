// Stand-in for the atomic-file helper's output stream of a library the app carried (not served): a
// stream that writes the base file of an atomic file (app.support.RecentEmojiStore kind 15).
package app.crypto;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class AtomicFileOutputStream extends FileOutputStream {
    public AtomicFileOutputStream(File file) throws FileNotFoundException {
        super(file);
    }
}
