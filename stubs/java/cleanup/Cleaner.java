// Stand-in for a library internal under an invented name: clears a cache folder (its path): the
// files in it are deleted.
package cleanup;

import java.io.File;

public final class Cleaner {

    private Cleaner() {
    }

    public static void clear(String path) {
        if (path == null) {
            return;
        }
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
