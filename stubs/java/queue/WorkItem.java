// Stand-in for a library internal under an invented name: one piece of work put on a WorkQueue.
package queue;

public interface WorkItem extends Runnable {
}
