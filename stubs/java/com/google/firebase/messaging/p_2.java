package com.google.firebase.messaging;

/** Stand-in for a firebase-messaging internal under an obfuscated name (not in the served 22.0.0): a source whose a() yields a task's result. */
public interface p_2 {
    Object a() throws Exception;
}
