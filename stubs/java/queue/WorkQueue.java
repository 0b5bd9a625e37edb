// Stand-in for a library internal under an invented name: a queue of work items that a worker
// thread takes from (pending).
package queue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class WorkQueue {
    public final BlockingQueue<WorkItem> pending = new LinkedBlockingQueue<>();
}
