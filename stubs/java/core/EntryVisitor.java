// Stand-in for a Firebase Realtime Database internal (firebase-database is not served): visits each
// value of a tree with its path and what the previous visit gave.
package core;

public interface EntryVisitor {

    Object A(EntryKey path, Object value, Object accumulated);
}
