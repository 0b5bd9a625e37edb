/*
 * Streams objects as JSON through Android's JsonWriter. It serves as the field context that object
 * encoders write named fields into, and as the value context that plain encoders write bare values
 * into. encodeValue picks the JSON shape from the runtime type and recurses for arrays,
 * collections and maps. encodeNamedValue writes the field name first and applies the null policy.
 * Objects with no registered encoder go to the fallback encoder.
 */
package app.encoding.json;

import android.util.Base64;
import android.util.JsonWriter;

import app.encoding.FieldEncoderContext;
import app.encoding.FieldInfo;
import app.encoding.ObjectFieldEncoder;
import app.encoding.PlainValueEncoder;
import app.encoding.ValueWriterContext;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements FieldEncoderContext, ValueWriterContext {
    public final Map objectEncoders;
    /**
     * Checked by ensureOpen; once false, every guarded write throws.
     */
    public boolean open = true;
    public final ObjectFieldEncoder fallbackEncoder;
    /**
     * When true, named fields holding null are left out entirely instead of written as null.
     */
    public final boolean ignoreNulls;
    public final JsonWriter writer;
    public final Map valueEncoders;

    public JsonValueWriter(Writer writer, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean ignoreNulls) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    @Override
    public final FieldEncoderContext addBoolean(FieldInfo field, boolean z) throws IOException {
        // Name and value are written as a pair, so the writer must currently be inside a JSON
        // object.
        String name = field.name;
        ensureOpen();
        this.writer.name(name);
        ensureOpen();
        this.writer.value(z);
        return this;
    }

    @Override
    public final FieldEncoderContext addObject(FieldInfo field, Object obj) throws IOException {
        // Delegates so that nested objects, collections and nulls follow the same dispatch and
        // null policy as map values.
        return encodeNamedValue(obj, field.name);
    }

    @Override
    public final ValueWriterContext writeString(String str) throws IOException {
        ensureOpen();
        this.writer.value(str);
        return this;
    }

    @Override
    public final FieldEncoderContext addDouble(FieldInfo field, double d) throws IOException {
        String name = field.name;
        ensureOpen();
        this.writer.name(name);
        ensureOpen();
        this.writer.value(d);
        return this;
    }

    @Override
    public final FieldEncoderContext addLong(FieldInfo field, long j) throws IOException {
        String name = field.name;
        ensureOpen();
        this.writer.name(name);
        ensureOpen();
        this.writer.value(j);
        return this;
    }

    @Override
    public final FieldEncoderContext addInt(FieldInfo field, int i) throws IOException {
        String name = field.name;
        ensureOpen();
        this.writer.name(name);
        ensureOpen();
        this.writer.value(i);
        return this;
    }

    @Override
    public final ValueWriterContext writeBoolean(boolean z) throws IOException {
        ensureOpen();
        this.writer.value(z);
        return this;
    }

    public final JsonValueWriter encodeValue(Object obj) throws IOException {
        // A bare null is always written as JSON null; ignoreNulls applies only to named fields.
        if (obj == null) {
            this.writer.nullValue();
            return this;
        } else if (obj instanceof Number) {
            this.writer.value((Number) obj);
            return this;
        } else if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                // Byte arrays become one Base64 string rather than a JSON array of numbers.
                String encodeToString = Base64.encodeToString((byte[]) obj, 2);
                ensureOpen();
                this.writer.value(encodeToString);
                return this;
            }
            this.writer.beginArray();
            if (obj instanceof int[]) {
                for (int value : (int[]) obj) {
                    // Int elements widen to long for the writer.
                    this.writer.value((long) value);
                }
            } else if (obj instanceof long[]) {
                for (long value : (long[]) obj) {
                    ensureOpen();
                    this.writer.value(value);
                }
            } else if (obj instanceof double[]) {
                for (double d : (double[]) obj) {
                    this.writer.value(d);
                }
            } else if (obj instanceof boolean[]) {
                for (boolean z : (boolean[]) obj) {
                    this.writer.value(z);
                }
            } else if (obj instanceof Number[]) {
                // Boxed and object arrays recurse per element, so nested arrays nest and null
                // elements write null.
                for (Number number : (Number[]) obj) {
                    encodeValue(number);
                }
            } else {
                for (Object item : (Object[]) obj) {
                    encodeValue(item);
                }
            }
            this.writer.endArray();
            return this;
        } else if (obj instanceof Collection) {
            this.writer.beginArray();
            for (Object item : (Collection) obj) {
                encodeValue(item);
            }
            this.writer.endArray();
            return this;
        } else if (obj instanceof Map) {
            this.writer.beginObject();
            // Each entry becomes a named field. A non-String key fails the cast and is rethrown
            // naming the key and its class, so an Integer key 5 reports 5 of type
            // java.lang.Integer.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                Object key = entry.getKey();
                try {
                    encodeNamedValue(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", new Object[]{key, key.getClass()}), e);
                }
            }
            this.writer.endObject();
            return this;
        } else {
            // Encoders are found by exact runtime class, so a subclass of a registered type misses
            // and falls through. Registered encoders are tried before the enum case, so a
            // registered enum class uses its encoder.
            ObjectFieldEncoder objectEncoder = (ObjectFieldEncoder) this.objectEncoders.get(obj.getClass());
            if (objectEncoder != null) {
                this.writer.beginObject();
                // The encoder's addX calls land inside the object opened just above.
                objectEncoder.encode(obj, this);
                this.writer.endObject();
                return this;
            }
            PlainValueEncoder valueEncoder = (PlainValueEncoder) this.valueEncoders.get(obj.getClass());
            if (valueEncoder != null) {
                valueEncoder.encode(obj, this);
                return this;
            } else if (obj instanceof Enum) {
                // Enums implementing GiftKeyListener are written as their number; all others by
                // constant name.
                if (obj instanceof GiftKeyListener) {
                    int number = ((GiftKeyListener) obj).getNumber();
                    ensureOpen();
                    this.writer.value((long) number);
                } else {
                    String name = ((Enum) obj).name();
                    ensureOpen();
                    this.writer.value(name);
                }
                return this;
            } else {
                // The fallback writes into a fresh JSON object, like a registered object encoder.
                this.writer.beginObject();
                this.fallbackEncoder.encode(obj, this);
                this.writer.endObject();
                return this;
            }
        }
    }

    public final JsonValueWriter encodeNamedValue(Object obj, String str) throws IOException {
        // With ignoreNulls false, a null becomes name: null. With it true, a null produces no
        // output at all, not even the name.
        if (!this.ignoreNulls) {
            ensureOpen();
            this.writer.name(str);
            if (obj == null) {
                this.writer.nullValue();
                return this;
            }
            encodeValue(obj);
            return this;
        } else if (obj == null) {
            return this;
        } else {
            ensureOpen();
            this.writer.name(str);
            return encodeValue(obj);
        }
    }

    public final void ensureOpen() {
        if (!this.open) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
