/*
 * Object encoder selected by an integer type code. Type 1 writes a Map.Entry as two named fields,
 * key then value, through addObject, so each side gets the writer's full value dispatch. Every
 * other code throws an EncodingException naming the object's class, which makes it usable as a
 * fallback for objects with no encoder.
 */
package app.encoding.json;

import app.encoding.FieldEncoderContext;
import app.encoding.ObjectFieldEncoder;
import app.encoding.support.EncodingConstants;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class MapEntryEncoder implements ObjectFieldEncoder {
    public final int type;

    public MapEntryEncoder(int i) {
        this.type = i;
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        switch (this.type) {
            case 0:
                FieldEncoderContext encoderContext = (FieldEncoderContext) context;
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                FieldEncoderContext entryContext = (FieldEncoderContext) context;
                Charset charset = EncodingConstants.CHARSET;
                Object key = entry.getKey();
                // The key is always written before the value.
                entryContext.addObject(EncodingConstants.MAP_KEY, key);
                entryContext.addObject(EncodingConstants.MAP_VALUE, entry.getValue());
                return;
            default:
                FieldEncoderContext fallbackContext = (FieldEncoderContext) context;
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
