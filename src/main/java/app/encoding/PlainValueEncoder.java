package app.encoding;

import java.io.IOException;

/**
 * Encodes one value of the type it is registered for (app.encoding.json.JsonValueWriter keeps them
 * by class) into the context it is handed, a ValueWriterContext.
 */
public interface PlainValueEncoder {
    void encode(Object obj, Object context) throws IOException;
}
