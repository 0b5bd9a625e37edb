// Stand-in for a Firebase Realtime Database internal (the library is not served): a listen's
// companion, the sync tree and the view the listen was started for, told when the listen completes.
package core;

public final class ListenContainer {
    public final SyncTree syncTree;
    public final app.tasks.View view;

    public ListenContainer(SyncTree syncTree, app.tasks.View view) {
        this.syncTree = syncTree;
        this.view = view;
    }
}
