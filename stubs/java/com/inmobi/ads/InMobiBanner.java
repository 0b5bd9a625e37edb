// Stand-in for InMobi's com.inmobi.ads.InMobiBanner (the InMobi ad SDK is not served). No ad
// service is reached from here: a load always ends, on the main thread, in onAdLoadFailed with a
// "no fill" status, so callers go on to their next ad source.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import org.json.JSONObject;

import java.util.Map;

public class InMobiBanner extends FrameLayout {

    public enum AnimationType {
        ANIMATION_OFF, ROTATE_HORIZONTAL_AXIS, ANIMATION_ALPHA, ROTATE_VERTICAL_AXIS
    }

    public abstract static class BannerAdListener {
        public void onAdLoadSucceeded(InMobiBanner banner) {
        }

        public void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status) {
        }

        public void onAdDisplayed(InMobiBanner banner) {
        }

        public void onAdDismissed(InMobiBanner banner) {
        }

        public void onAdInteraction(InMobiBanner banner, Map<Object, Object> params) {
        }

        public void onUserLeftApplication(InMobiBanner banner) {
        }

        public void onAdRewardActionCompleted(InMobiBanner banner, Map<Object, Object> rewards) {
        }
    }

    private final long placementId;
    private AnimationType animationType = AnimationType.ANIMATION_OFF;
    private BannerAdListener listener;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
    }

    public long getPlacementId() {
        return placementId;
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
    }

    public void setListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /** The loaded ad's details: none, as no ad is ever loaded here. */
    public JSONObject getAdMetaInfo() {
        return new JSONObject();
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus("No fill"));
            }
        });
    }
}
