package callbacks;

import com.fasterxml.jackson.databind.util.NodeFactory;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.ui.dashboard.FeedFragment;

/**
 * Result of each status upload started against the app's status registry (kind 28: owner is the
 * NodeFactory registry). Every finished upload leaves the pending set; the status feeds the
 * registry lists get the new counts: while uploads remain the counter is only bumped, and when
 * the last one is done a success finalises the count (a failure only updates the counter), and
 * the session's status count is reset.
 */
public final class UploadCallback implements video.VideoTrimListener {
    public final Object owner;
    public final int kind;

    public UploadCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onTrimSuccess(String hashKey) {
        PayBoardIndicApplication.logFirebaseEvent("status_upload_success");
        NodeFactory registry = (NodeFactory) owner;
        if (registry.feedCallbacks.size() > 0) {
            for (Object callback : registry.feedCallbacks) {
                if (callback != null) {
                    registry.pendingUploads.remove(hashKey);
                    if (registry.pendingUploads.size() == 0) {
                        ((FeedFragment) callback).updateStatusCount(1, registry.statusCount, registry.pendingUploads.size(), false);
                        registry.statusCount = 0;
                    } else {
                        ((FeedFragment) callback).bumpStatusCount(1, registry.statusCount, registry.pendingUploads.size());
                    }
                }
            }
        } else {
            registry.pendingUploads.remove(hashKey);
            if (registry.pendingUploads.size() == 0) {
                registry.statusCount = 0;
            }
        }
    }

    @Override
    public void onTrimFailure(String hashKey) {
        NodeFactory registry = (NodeFactory) owner;
        if (registry.feedCallbacks.size() > 0) {
            for (Object callback : registry.feedCallbacks) {
                if (callback != null) {
                    registry.pendingUploads.remove(hashKey);
                    if (registry.pendingUploads.size() == 0) {
                        ((FeedFragment) callback).bumpStatusCount(0, registry.statusCount, registry.pendingUploads.size());
                        registry.statusCount = 0;
                    }
                }
            }
        } else {
            registry.pendingUploads.remove(hashKey);
            if (registry.pendingUploads.size() == 0) {
                registry.statusCount = 0;
            }
        }
    }
}
