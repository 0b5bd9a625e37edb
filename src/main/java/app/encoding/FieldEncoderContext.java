package app.encoding;

import java.io.IOException;

/**
 * Where an ObjectFieldEncoder writes the named fields of one object (app.encoding.json.JsonValueWriter
 * writes them as JSON members). Each call returns the context to go on with.
 */
public interface FieldEncoderContext {
    FieldEncoderContext addBoolean(FieldInfo field, boolean z) throws IOException;

    FieldEncoderContext addObject(FieldInfo field, Object obj) throws IOException;

    FieldEncoderContext addDouble(FieldInfo field, double d) throws IOException;

    FieldEncoderContext addLong(FieldInfo field, long j) throws IOException;

    FieldEncoderContext addInt(FieldInfo field, int i) throws IOException;
}
