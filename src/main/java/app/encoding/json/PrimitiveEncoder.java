/*
 * Plain value encoder chosen by type code: 0 writes the object as a JSON string, and any other
 * code writes it as a boolean. An object of the wrong type fails with a ClassCastException.
 */
package app.encoding.json;

import app.encoding.PlainValueEncoder;
import app.encoding.ValueWriterContext;

import java.io.IOException;

public final class PrimitiveEncoder implements PlainValueEncoder {
    public final int type;

    public PrimitiveEncoder(int i) {
        this.type = i;
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        switch (this.type) {
            case 0:
                ((ValueWriterContext) context).writeString((String) obj);
                return;
            default:
                ((ValueWriterContext) context).writeBoolean(((Boolean) obj).booleanValue());
                return;
        }
    }
}
