package app.encoding;

import java.io.IOException;

/**
 * Encodes one object of the type it is registered for as named fields into the context it is
 * handed, a FieldEncoderContext.
 */
public interface ObjectFieldEncoder {
    void encode(Object obj, Object context) throws IOException;
}
