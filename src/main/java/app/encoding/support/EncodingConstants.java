package app.encoding.support;

import app.encoding.FieldInfo;

import java.nio.charset.Charset;

/**
 * What the encoders share: the charset of encoded text, and the field names a map entry is
 * written under (its key and its value).
 */
public final class EncodingConstants {
    public static final Charset CHARSET = Charset.forName("UTF-8");
    public static final FieldInfo MAP_KEY = new FieldInfo("key");
    public static final FieldInfo MAP_VALUE = new FieldInfo("value");

    private EncodingConstants() {
    }
}
