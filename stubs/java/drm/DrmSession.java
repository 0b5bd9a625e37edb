// Stand-in for an ExoPlayer DRM internal (the session's error entry is not public in the served
// ExoPlayer): a DRM session told that its provisioning failed, with the error and its reason code.
package drm;

public interface DrmSession {
    void onError(Exception error, int reason);
}
