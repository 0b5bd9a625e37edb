package chain;

import schema.FieldRef;

/**
 * A step that takes each field of a record with its value.
 */
public interface ChainStep {
    Object A(FieldRef field, Object value, Object extra);
}
