// Stand-in for a Firebase Realtime Database internal (the library is not served): applies a user
// merge to a sync tree inside the persistence's transaction (a restored merge is not stored again).
package merge;

import core.SyncTree;

import database.Path;

import sync.MergeOp;

public final class MergeTask implements Runnable {
    public final SyncTree syncTree;
    public final Path path;
    public final MergeOp unresolvedMerge;
    public final long writeId;
    public final MergeOp merge;

    public MergeTask(SyncTree syncTree, Path path, MergeOp unresolvedMerge, long writeId, MergeOp merge) {
        this.syncTree = syncTree;
        this.path = path;
        this.unresolvedMerge = unresolvedMerge;
        this.writeId = writeId;
        this.merge = merge;
    }

    @Override
    public void run() {
        syncTree.applyUserMerge(path, merge, writeId);
    }
}
