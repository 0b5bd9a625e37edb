package download;

/**
 * How a download the mini app's page asked for goes: started, failed or done. DownloadStatusCallback
 * implements it.
 */
public interface DownloadCallback {
    void onStart();

    void onFailure();

    void onSuccess();
}
