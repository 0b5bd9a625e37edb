package schema;

/**
 * A field of a record, named by its key.
 */
public interface FieldRef {
    String key();
}
