// Stand-in for a Firebase Realtime Database internal (the library is not served): a stored user
// write: its id, its path, and either the node it overwrites there or the merge it applies.
package sync;

import database.Path;

import snapshot.ConnectionListAdapter;

public final class WriteEntry {
    public final long id;
    public final Path path;
    private final ConnectionListAdapter overwrite;
    private final MergeOp merge;

    public WriteEntry(long id, Path path, ConnectionListAdapter overwrite) {
        this.id = id;
        this.path = path;
        this.overwrite = overwrite;
        this.merge = null;
    }

    public WriteEntry(long id, Path path, MergeOp merge) {
        this.id = id;
        this.path = path;
        this.overwrite = null;
        this.merge = merge;
    }

    public boolean isOverwrite() {
        return overwrite != null;
    }

    public ConnectionListAdapter overwrite() {
        if (overwrite == null) {
            throw new IllegalArgumentException("Can't access overwrite when write is a merge!");
        }
        return overwrite;
    }

    public MergeOp merge() {
        if (merge == null) {
            throw new IllegalArgumentException("Can't access merge when write is an overwrite!");
        }
        return merge;
    }
}
