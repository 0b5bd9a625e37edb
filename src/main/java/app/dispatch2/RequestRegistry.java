/*
 * Holds one process-wide concurrent map, shared statically without instances.
 */
package app.dispatch2;

import java.util.concurrent.ConcurrentHashMap;

public abstract class RequestRegistry {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
