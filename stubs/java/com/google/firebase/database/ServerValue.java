// Stand-in for com.google.firebase.database.ServerValue (firebase-database, not served on Maven
// Central): the placeholder the database replaces with its own time when the value is written.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
