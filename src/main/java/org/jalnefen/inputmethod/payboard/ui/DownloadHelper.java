package org.jalnefen.inputmethod.payboard.ui;

/**
 * State of one file download run through the system DownloadManager: the manager in use and the
 * id of the enqueued download, kept for DownloadTask to poll and cancel it.
 */
public class DownloadHelper {
    public Object downloadManager;
    public long downloadId;
}
