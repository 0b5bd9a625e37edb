/*
 * Exposes one shared NoneValue instance through an interface constant.
 */
package app.core;

/**
 * Holds the shared {@link NoneValue} instance.
 */
public interface NoneHolder {
    NoneValue INSTANCE = new NoneValue();
}
