// Stand-in for a Facebook SDK internal (facebook-core keeps CodelessManager's state
// package-private): this process's codeless session id and whether the server switched app
// indexing on.
package indexing;

public final class IndexingState {
    public static String deviceSessionId;
    public static boolean appIndexingEnabled;

    private IndexingState() {
    }
}
