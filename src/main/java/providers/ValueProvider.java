package providers;

/**
 * Hands out the object it was built around.
 */
public interface ValueProvider {

    Object get();
}
