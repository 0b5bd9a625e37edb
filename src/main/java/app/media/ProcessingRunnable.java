/*
 * Runs UI work for a CreateAudioWithVideoFragment, and the kind passed at construction chooses the
 * task. Kind 0 finishes a processing job: it hides the progress header, shows the overlay view,
 * plays the file at outputPath and shows a confirmation toast. OwnerCallback posts kind 0 with
 * runOnUiThread after the job reports success. Any other kind feeds 1024 random bytes to the bar
 * visualizer and redraws it. In either kind, a null binding throws an uninitialized-property
 * exception.
 */
package app.media;


import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.gauravk.audiovisualizer.visualizer.BarVisualizer;

import java.util.Random;

import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.MultiLayoutBinding3;

public final class ProcessingRunnable implements java.lang.Runnable {

	public final CreateAudioWithVideoFragment owner;

	public final int kind;

	public ProcessingRunnable(CreateAudioWithVideoFragment createAudioWithVideoFragment, int i) {
		this.kind = i;
		this.owner = createAudioWithVideoFragment;
	}

	@Override
    public final void run() {
		switch (this.kind) {
			case 0:
				{
					CreateAudioWithVideoFragment fragment = this.owner;
					MultiLayoutBinding3 binding = fragment.binding;
					if (binding == null) {
						// This call always throws; the throw null that follows only marks the
						// branch as ending.
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					RelativeLayout progressLayout = (android.widget.RelativeLayout) binding.headerView;
					ViewUtils.hide(progressLayout);
					MultiLayoutBinding3 binding2 = fragment.binding;
					if (binding2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					ImageView playButton = (android.widget.ImageView) binding2.overlayView;
					ViewUtils.show(playButton);
					// Playback starts only after the header is hidden and the overlay is shown,
					// and false is passed as playVideo's second argument.
					fragment.playVideo(fragment.outputPath, false);
					Toast.makeText(fragment.requireContext(), "Video processed successfully", Toast.LENGTH_LONG).show();
					return;
				}
			default:
				CreateAudioWithVideoFragment createAudioWithVideoFragment = this.owner;

				// Random bytes keep the bar visualizer animated.
				byte[] bArr = new byte[1024];
				new Random().nextBytes(bArr);
				MultiLayoutBinding3 multiLayoutBinding3 = createAudioWithVideoFragment.binding;
				// The binding is checked again before invalidate, and either null check throws
				// instead of skipping the redraw.
				if (multiLayoutBinding3 != null) {
                    ((BarVisualizer) multiLayoutBinding3.containerView).setRawAudioBytes(bArr);
                    MultiLayoutBinding3 multiLayoutBinding32 = createAudioWithVideoFragment.binding;
                    if (multiLayoutBinding32 != null) {
                        ((BarVisualizer) multiLayoutBinding32.containerView).invalidate();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
		}
    }

}
