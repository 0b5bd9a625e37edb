/*
 * Handles taps on controls of a VideoFeedFragment, with the behaviour chosen by action. Codes 0
 * and 1 call AppUtils.buildVideoDetailIntent with one feed endpoint, and each acts only when the
 * fragment's apiUrl contains the other endpoint. Code 2 gathers missing media, camera and
 * microphone permissions and then either opens the broadcast screen or requests them. Any other
 * code hides the retry layout, resets the fragment's connection flags, shows the progress layout
 * and reloads the feed.
 */
package app.feed.detail;

import android.Manifest;
import android.view.View;

import java.util.ArrayList;

import org.jalnefen.inputmethod.indic.PayBoardIndicApplication;
import org.jalnefen.inputmethod.payboard.utils.AppUtils;

/**
 * One instance per control of a VideoFeedFragment; the action code picks the branch.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final int action;
    public final VideoFeedFragment channelFragment;

    public ToggleClickListener(VideoFeedFragment channelFragment, int action) {
        this.action = action;
        this.channelFragment = channelFragment;
    }

    @Override public void onClick(View view) {
        switch (action) {
            case 0: {
                VideoFeedFragment fragment = channelFragment;

                // Acts only when the current apiUrl contains the all-feed path, and then passes
                // the trending path with true.
                if (!(fragment.apiUrl != null && fragment.apiUrl.contains(
                        "PayBoard/rest/channels/content/get-all-feed-v1/{lastPostRecievedId}"))) {
                    return;
                }

                AppUtils.buildVideoDetailIntent(fragment.getContext(), "PayBoard/rest/channels/content/get-trending-feed/{pageIndex}", true);
                return;
            }
            case 1: {
                // The mirror of case 0: acts only on the trending path and then passes the
                // all-feed path.
                if (!(channelFragment.apiUrl != null && channelFragment.apiUrl.contains(
                        "PayBoard/rest/channels/content/get-trending-feed/{pageIndex}"))) {
                    return;
                }

                AppUtils.buildVideoDetailIntent(channelFragment.getContext(), "PayBoard/rest/channels/content/get-all-feed-v1/{lastPostRecievedId}", true);
                return;
            }
            case 2: {
                VideoFeedFragment fragment = channelFragment;

                // Collects only the permissions that are missing; an empty list means all are
                // held.
                ArrayList requests = new ArrayList();

                if (!AppUtils.hasMediaAccess(PayBoardIndicApplication.getInstance(), true)) {
                    requests.addAll(AppUtils.getMissingImagePermissions(
                            fragment.requireActivity().getApplicationContext(), true));
                }

                // Check other permissions
                if (!AppUtils.hasCameraPermission(PayBoardIndicApplication.getInstance())) {
                    requests.add(Manifest.permission.CAMERA);
                }
                if (!AppUtils.hasRecordAudioPermission(PayBoardIndicApplication.getInstance())) {
                    requests.add(Manifest.permission.RECORD_AUDIO);
                }

                if (requests.size() == 0) {
                    fragment.openBroadcastScreen();
                } else {
                    // The list is copied into a String array, and the result reaches the
                    // fragment's permission callback under request code 105.
                    fragment.requestPermissions((String[]) requests.toArray(new String[0]), 105);
                }
                return;
            }
            default: {
                if (channelFragment.retryLayout != null)
                    channelFragment.retryLayout.setVisibility(View.GONE);

                // The flags are reset and the progress layout shown before loadFeed is called.
                channelFragment.isConnected = false;
                channelFragment.isInitialState = true;

                if (channelFragment.progressBarLayout != null)
                    channelFragment.progressBarLayout.setVisibility(View.VISIBLE);

                channelFragment.loadFeed();
                return;
            }
        }
    }
}
