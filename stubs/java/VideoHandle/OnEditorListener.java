// Stand-in for EpMedia's VideoHandle.OnEditorListener (EpMedia is not served on Maven Central):
// the result callback of an FFmpegCmd job, called on the job's worker thread.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** progress runs from 0 to 1. */
    void onProgress(float progress);
}
