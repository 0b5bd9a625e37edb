package app.crypto;

/**
 * Takes one value (a single-method callback).
 */
public interface ObjectConsumer {

    void invoke(Object value);
}
