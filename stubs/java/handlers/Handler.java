package handlers;

import logging.LogItem;

/** Stand-in: takes log entries (a library interface no file holds). */
public interface Handler {
    void consume(LogItem logItem);
}
