package org.jalnefen.inputmethod.payboard.utils;

/** The owner StubCallback is built with; it calls no member of it. */
public interface Utils {
}
