package image.keyers;

import coil.request.l;

import java.io.File;

/**
 * Creates a cache key for the [File].
 *
 * @param includeModified Specifies whether the [File]'s last modified timestamp
 *  should be included in the cache key.
 */
public final class FileKeyer implements Keyer<File> {
    public final boolean includeModified;

    public FileKeyer(boolean includeModified){
        this.includeModified = includeModified;
    }
    @Override
    public String key(File data, l options) {
        // Without the timestamp the key is only the path, e.g. "/a.jpg"; with it,
        // "/a.jpg:1700000000000", so a rewritten file gets a new key.
        if (!includeModified) {
            return data.getPath();
        } else {
            return data.getPath() + ':' + data.lastModified();
        }
    }
}
