package app.media;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.money91.R;

import VideoHandle.OnEditorListener;
import resources.ResourceUtils;

/**
 * Result of the FFmpeg job that merges the recorded audio with the video
 * (CreateAudioWithVideoFragment: Jni.FFmpegCmd.exec). The callbacks arrive on the worker thread,
 * so the UI work is posted to the fragment's activity: on success ProcessingRunnable kind 0 hides
 * the progress and loads the merged video; on failure the progress is hidden and a short message
 * is shown. Progress updates are not displayed.
 */
public final class OwnerCallback implements OnEditorListener {
	public final CreateAudioWithVideoFragment owner;

	public OwnerCallback(CreateAudioWithVideoFragment createAudioWithVideoFragment) {
		this.owner = createAudioWithVideoFragment;
	}

	@Override
	public void onSuccess() {
		FragmentActivity activity = owner.getActivity();
		if (activity != null) {
			activity.runOnUiThread(new ProcessingRunnable(owner, 0));
		}
	}

	@Override
	public void onFailure() {
		final FragmentActivity activity = owner.getActivity();
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(() -> {
			if (owner.binding != null) {
				((RelativeLayout) owner.binding.headerView).setVisibility(View.GONE);
			}
			Toast.makeText(activity, ResourceUtils.getString(R.string.something_went_wrong, activity), Toast.LENGTH_SHORT).show();
		});
	}

	@Override
	public void onProgress(float progress) {
	}
}
