package app.json;

import com.fasterxml.jackson.databind.JavaType;

/**
 * Source of a {@link JavaType}.
 */
public abstract class JavaTypeSource {

    /**
     * Returns whether a type is available.
     */
    public boolean hasJavaType() {
        // Calls getJavaType on every query, so the answer tracks its current result.
        return getJavaType() != null;
    }

    /**
     * Returns the type, or {@code null} if none is available.
     */
    public abstract JavaType getJavaType();
}
