// Stand-in for a Firebase Realtime Database internal (the library is not served): told the server's
// answer to a write the repo sent. Kind 4 is a write restored from persistence: once the server
// answers, it is removed from the stored writes.
package sync;

import persistence.PersistenceManager;

public final class WriteAction {
    public final int kind;
    public final com.google.firebase.database.core.c_2 repo;
    public final WriteEntry write;

    public WriteAction(int kind, com.google.firebase.database.core.c_2 repo, WriteEntry write) {
        this.kind = kind;
        this.repo = repo;
        this.write = write;
    }

    /** The server's answer: null status for success. */
    public void onRequestResult(String status, String reason) {
        if (kind == 4 && status == null) {
            PersistenceManager persistence = repo.n.persistenceManager;
            persistence.removeUserWrite(write.id);
        }
    }
}
