package app.encoding;

import java.io.IOException;

/**
 * Where a PlainValueEncoder writes a single value: a string or a boolean (the JSON writer,
 * app.encoding.json.JsonValueWriter, is one). Each call returns the context to go on with.
 */
public interface ValueWriterContext {
    ValueWriterContext writeString(String str) throws IOException;

    ValueWriterContext writeBoolean(boolean z) throws IOException;
}
