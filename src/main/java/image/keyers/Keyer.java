package image.keyers;

import coil.request.l;

/**
 * Create a cache key for instances of [T].
 */
public interface Keyer<T> {
    /**
     * Returns the cache key for data under the given options.
     */
    public String key(T data, l options);
}
