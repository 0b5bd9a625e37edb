package app.task;

/** A status feed screen told of upload counts (FeedFragment; app.info.TaskDispatcher walks the registered ones). */
public interface FeedRefreshCallback {
}
