// Stand-in for a Facebook SDK internal (facebook-core keeps its codeless ViewIndexer's state
// private): the timer that sends the screen's view tree each second and the hash of the tree sent
// last; tag marks its log lines.
package indexing;

import java.util.Timer;

public final class ViewIndexer {
    public static final int tag = 0;
    public Timer timer;
    public String lastTreeHash;
}
