package app.encoding;

/**
 * A field as an encoder names it: the JSON writer writes its name before the value.
 */
public final class FieldInfo {
    public final String name;

    public FieldInfo(String name) {
        this.name = name;
    }
}
