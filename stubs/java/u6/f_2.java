// Stand-in for a Firebase Realtime Database internal (firebase-database is not served): an
// interface of its utilities package that app.callbacks2.TaskDispatcher declares; nothing calls a
// member of it, so it holds none.
package u6;

public interface f_2 {
}
