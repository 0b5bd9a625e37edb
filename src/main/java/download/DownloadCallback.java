package download;

/**
 * How a download the mini app's page asked for goes: started, failed or done. No file of the first
 * commit holds it: written from DownloadStatusCallback, its implementation.
 */
public interface DownloadCallback {
    void onStart();

    void onFailure();

    void onSuccess();
}
