/*
 * Writes exactly one string or boolean value for the field in fieldName by forwarding it to the
 * wrapping ObjectEncoderContext with the inlined flag. fieldName and inlined are public and must
 * be set before a value is written. A second write on the same instance throws EncodingException.
 */
package app.encoding;

import com.google.firebase.encoders.EncodingException;

import encoders.FieldSpec;
import encoders.ValueAppender;

import java.io.IOException;

public final class ValueEncoderContext implements ValueAppender {

    public boolean valueWritten = false;

    public boolean inlined = false;

    public FieldSpec fieldName;

    public final ObjectEncoderContext delegate;

    public ValueEncoderContext(ObjectEncoderContext delegate) {
        this.delegate = delegate;
    }

    @Override
    public ValueAppender encodeString(java.lang.String value) throws IOException {
        if (valueWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueWritten = true;
        delegate.encodeStringField(fieldName, value, inlined);
        return this;
    }

    @Override
    public ValueAppender encodeBoolean(boolean value) throws IOException {
        if (valueWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueWritten = true;
        // Booleans are passed to the delegate as 1 for true and 0 for false.
        delegate.encodeBooleanField(fieldName, value ? 1 : 0, inlined);
        return this;
    }
}
