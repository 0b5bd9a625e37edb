// Stand-in for com.google.firebase.database.DatabaseError (firebase-database, not served on Maven
// Central). The in-memory database never fails a read, so none is ever created.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
