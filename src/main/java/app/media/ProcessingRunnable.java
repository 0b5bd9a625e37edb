package app.media;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.gauravk.audiovisualizer.visualizer.BarVisualizer;

import java.util.HashSet;
import java.util.Random;

import org.jalnefen.inputmethod.payboard.ui.dashboard.ViewUtils;

import app.checks.NullCheck;
import app.ui.binding.MultiLayoutBinding3;

/**
 * kind 0 finishes video processing in the UI. Any other kind pushes one frame of random bytes to
 * the bar visualizer.
 */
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
					MultiLayoutBinding3 binding = fragment.viewBinding;
					if (binding == null) {
						// An unset binding is treated as a lifecycle error, and this call throws.
						// The throw null after it only satisfies the compiler.
						NullCheck.throwUninitialized("binding");
						throw null;
					}
					RelativeLayout progressLayout = (RelativeLayout) binding.rlProgressBar;
					ViewUtils.hide(progressLayout);
					MultiLayoutBinding3 binding2 = fragment.viewBinding;
					if (binding2 == null) {
						NullCheck.throwUninitialized("binding");
						throw null;
					}
					ImageView playButton = (ImageView) binding2.ivPlay;
					ViewUtils.show(playButton);
					// Loads the processed output without autoplay. The play button has just been
					// shown, so the user can start it.
					fragment.loadVideo(fragment.outputVideoPath, false);
					HashSet loggingBehaviors = com.facebook.k.a;
					ViewUtils.notifyTaskDone();
					Toast.makeText(com.facebook.k.h, "Video processed successfully", Toast.LENGTH_LONG).show();
					return;
				}
			default:
				// mediaState and frameCount are read but not used in this branch.
				int mediaState = MediaState.current;
				CreateAudioWithVideoFragment createAudioWithVideoFragment = this.owner;
				int frameCount = CreateAudioWithVideoFragment.frameCount;

				// Random bytes keep the bar visualizer animated.
				byte[] bArr = new byte[1024];
				new Random().nextBytes(bArr);
				MultiLayoutBinding3 multiLayoutBinding3 = createAudioWithVideoFragment.viewBinding;
				if (multiLayoutBinding3 != null) {
                    ((BarVisualizer) multiLayoutBinding3.containerView).setRawAudioBytes(bArr);
                    MultiLayoutBinding3 multiLayoutBinding32 = createAudioWithVideoFragment.viewBinding;
                    if (multiLayoutBinding32 != null) {
                        ((BarVisualizer) multiLayoutBinding32.containerView).invalidate();
                        return;
                    } else {
                        NullCheck.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    NullCheck.throwUninitialized("binding");
                    throw null;
                }
		}
    }

}
