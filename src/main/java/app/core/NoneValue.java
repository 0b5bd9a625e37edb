/*
 * A value with no state: every NoneValue equals every other, and all of them share one hash code
 * taken from the class.
 */
package app.core;

/**
 * Value type whose instances are all equal to each other.
 */
public final class NoneValue implements NoneHolder {
    @Override
    public final boolean equals(Object other) {
        return other instanceof NoneValue;
    }

    @Override
    public final int hashCode() {
        return NoneValue.class.hashCode();
    }
}
