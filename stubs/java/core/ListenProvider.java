// Stand-in for a Firebase Realtime Database internal (the library is not served): what starts and
// stops a query's listen on the server.
package core;

public interface ListenProvider {

    void listen(com.google.firebase.database.core.view.c_2 querySpec, Tag tag, ListenContainer hashProvider, ListenContainer onComplete);

    void unlisten(com.google.firebase.database.core.view.c_2 querySpec);
}
